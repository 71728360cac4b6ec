// Stand-in for com.develop.jawin.AXComponent of the Jawin COM bridge, outside this project: there is no COM on this machine, so no ActiveX control can be hosted.
package com.develop.jawin;

import java.awt.Canvas;

public abstract class AXComponent extends Canvas {

	private static final long serialVersionUID = 1L;

	protected AXComponent(GUID clsID) throws COMException {
		throw new COMException("ActiveX control " + clsID + " is not available on this machine");
	}

	protected abstract void initInstance() throws COMException;

	protected Object getControl() throws COMException {
		throw new COMException("No ActiveX control is hosted");
	}
}
