package com.dravator.basic.common.permission;

import kotlin.jvm.functions.Function0;

/**
 * What the permission interceptor runs when the user turns the request down.
 */
public final class InterceptorActions {

	public static final class InterceptorCallback {
		public final Function0 action;

		public InterceptorCallback(Function0 action) {
			this.action = action;
		}

		public final void invoke() {
			action.invoke();
		}
	}
}
