/*
 * Runnable that, when run, hands an authorization request event and that event's reader id to the
 * dispatcher's access$500 method.
 */
package axs.gui.managers;

import axs.client.event.AuthorizationRequestEvent;

final class GuiEventDispatcherClosure2 implements Runnable {

	private final GuiEventDispatcher dispatcher;
	private final AuthorizationRequestEvent evt;

	GuiEventDispatcherClosure2(GuiEventDispatcher dispatcher, AuthorizationRequestEvent evt) {
		this.dispatcher = dispatcher;
		this.evt = evt;
	}

	@Override
	public void run() {
		GuiEventDispatcher.access$500(dispatcher, evt.getReaderId(), evt);
	}
}
