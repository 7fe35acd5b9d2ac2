/*
 * Marker annotation with no @Retention, so it defaults to class retention and reflection cannot
 * see it.
 */
package ru.zenbetor.sdk.core.di;

public @interface Injected {
}
