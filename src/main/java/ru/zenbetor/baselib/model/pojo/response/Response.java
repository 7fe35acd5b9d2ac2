/*
 * Empty base type for parsed responses; it declares no fields of its own.
 */
package ru.zenbetor.baselib.model.pojo.response;

public class Response {
}
