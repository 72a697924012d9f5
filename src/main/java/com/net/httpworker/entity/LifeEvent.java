package com.net.httpworker.entity;

/**
 * Lifecycle steps of the main screen that the module initializers wait for.
 */
public enum LifeEvent {
    ON_CREATE,
    ON_RESUME
}
