package com.dravator.basic.core.utils.subscription;

/** An app event handed to the registered listeners; T is the type of its data. */
public class Event<T> {
}
