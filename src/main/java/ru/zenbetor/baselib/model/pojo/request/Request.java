/*
 * Base for request bodies whose toString gives the Gson JSON of the runtime object's fields.
 */
package ru.zenbetor.baselib.model.pojo.request;

import ru.zenbetor.baselib.model.utils.GsonUtils;

public class Request {

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
