/*
 * Shows the base properties viewer's component inside its own frame, titled with the bean's type
 * and name, sized 800x600 and placed on a monitor. Closing is left to a window listener, while
 * status and object changes refresh the image hook and the title. destroy disposes the frame
 * before the base cleanup.
 */
package axs.gui.components.viewers;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.StatusChangeEvent;
import axs.gui.swing.AxsFrame;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.MonitorUtils;
import axs.gui.util.exceptions.RightException;
import axs.util.exception.InvalidParametersException;
import axs.wsm.beans.ExtCoreBean;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.JFrame;

/**
 * Specific implementation of PropertiesViewer to be displayed in a separate Frame.
 * <br><br> Title: PropertiesViewerFrame 
 */
public class PropertiesViewerFrame extends PropertiesViewer
{
    private JFrame frame;
	
	/**
	 * Creates an instance prepared to display the specified object
	 * @param bean object to show 
	 */
	public PropertiesViewerFrame(final ExtCoreBean bean) throws RightException, InvalidParametersException
	{
	    super(bean);
		
		GuiLogger.info(PropertiesViewerFrame.class, "constructor");
		
		frame = new AxsFrame();
		frame.setTitle(getFrameTitle());		
		frame.setName("axsPropertiesViewer");
		GuiUtils.setBackgroundAndUndecorated(frame);
		// Closing does nothing by default so the registered closure listener alone decides what
		// happens.
		frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		// Must use super because getComponent is overridden to return this frame itself.
		frame.getContentPane().add(super.getComponent());
		setFrameImage();

		frame.setSize(new Dimension(800, 600)); 
		
		/* Manages the closure of the window */
		frame.addWindowListener(new PropertiesViewerFrameClosure(this));
		
		frame.setLocationRelativeTo(null);
		MonitorUtils.placeComponent(frame, null);
	}
	
	private String getFrameTitle() {
		return GuiUtils.typeToString(getBeanType()) + " " + GuiUtils.getName(getBean());
	}
	
	/**
	 * Empty hook, called at construction and after each status change.
	 */
	public void setFrameImage() {}
	
	@Override
    public Component getComponent()
	{
		return frame;
	}
	
	@Override
    public void statusChanged(StatusChangeEvent evt)
	{
		super.statusChanged(evt);
		
		setFrameImage();
	}
	
	@Override
    public void objectChanged(ObjectChangeEvent evt)
	{
		super.objectChanged(evt);

		frame.setTitle(getFrameTitle());		
	}
	
	@Override
    public boolean isFramed()
	{
		return true;
	}
	
	@Override
    public Frame getParent()
	{
		return frame;
	}
	
	@Override
	public void destroy() {
		frame.setVisible(false);
		frame.dispose();
		// From here on, getComponent and getParent return null.
		frame = null;
		
		super.destroy();	
	}
}
