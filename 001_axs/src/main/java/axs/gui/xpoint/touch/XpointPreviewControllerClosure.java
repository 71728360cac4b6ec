package axs.gui.xpoint.touch;

import axs.interfaces.status.TerminalStatusCommand;

/**
 * Status command of a previewed terminal: the preview has no terminal to command.
 */
final class XpointPreviewControllerClosure extends TerminalStatusCommand {

	final XpointPreviewController controller;

	XpointPreviewControllerClosure(XpointPreviewController controller) {
		this.controller = controller;
	}
}
