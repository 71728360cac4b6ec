package axs.gui.components.viewers;

import axs.client.event.ObjectChangeListener;
import axs.gui.interfaces.ObjectApplication;
import axs.gui.interfaces.SingleViewerApplication;
import axs.gui.interfaces.Viewer;
import axs.gui.interfaces.ViewerInWindowApplication;
import axs.gui.managers.BeanManager;
import axs.gui.managers.ServiceManager;
import axs.gui.managers.ViewerManager;
import axs.gui.util.Destruction;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public abstract class KeywatcherViewer
implements SingleViewerApplication, Viewer, ViewerInWindowApplication, ObjectApplication, ObjectChangeListener 
{
	private JPanel panel; 
	private JScrollPane outerScroller;
	
	/** The current one of the viewer typologies contained in contentPanel */
	private Component viewerComponent;
	
	/** Contains the viewer */
	private JPanel contentPanel;
	
	private final GridBagConstraints viewerComponentGbc;
	
	private PropertiesViewer beanViewer;	
	protected final Destruction destruction = new Destruction();

	public KeywatcherViewer()
	{
		panel = new JPanel(new GridBagLayout());
		
		outerScroller = new JScrollPane(panel);
		
		/* Initializes the viewerComponent constraints */
		viewerComponentGbc = new GridBagConstraints();
		viewerComponentGbc.fill = GridBagConstraints.BOTH;
		viewerComponentGbc.weightx = 1;
		viewerComponentGbc.weighty = 1;
	}
	
	/** 
	 * Creates the upperComponent needed to build this viewer
	 * @return the upperComponent
	 */
	public abstract Component getUpperComponent();
	
	public void build()
	{
		contentPanel = new JPanel(new GridBagLayout());
        setViewerComponent(null);

		GridBagConstraints constraints = new GridBagConstraints();
		constraints.anchor = GridBagConstraints.LINE_START;
		constraints.fill = GridBagConstraints.NONE;
		constraints.gridx = 0;
		constraints.gridy = 0;
        constraints.insets = new Insets(10, 10, 10, 10);
		constraints.weightx = 1;
		constraints.weighty = 0;
        panel.add(getUpperComponent(), constraints);
        
		constraints.fill = GridBagConstraints.BOTH;
		constraints.gridx = 0;
		constraints.gridy = 1;
		constraints.weighty = 1;
        panel.add(contentPanel, constraints);
        
        panel.setFocusCycleRoot(true);
         
		reload();
		
		/* Registers the object */
		ServiceManager.instance().register((ObjectChangeListener) this);
	}
	
	public void cancelChanges()
	{
		throw new UnsupportedOperationException();
	}

	public boolean close()
	{
		return true;
	}

	public void destroy()
	{
		if (destruction.attempt()) 
		{
			/* Unregisters the object */
			ServiceManager.instance().unregister((ObjectChangeListener) this);
			
			/* Destroys the viewer and its subcomponent, if they are still alive */
			if (beanViewer != null) ViewerManager.forceCloseViewer(beanViewer);
			GuiUtils.destroy(panel);
			panel = null;
		}
	}
	
	public Component getComponent()
	{
		return outerScroller;
	}

	public Frame getParent()
	{
		throw new UnsupportedOperationException();
	}
	
	public boolean hasChanges()
	{
		throw new UnsupportedOperationException();
	}

	public boolean isFramed()
	{
		throw new UnsupportedOperationException();
	}

	public void reload()
	{
		panel.revalidate();
	}

	public boolean saveChanges(boolean withupdate)
	{
		throw new UnsupportedOperationException();
	}

	public byte closeViewer()
	{
		/* If there is no viewer, the command must be ignored */
		if (beanViewer == null)	return 4;
	    GuiLogger.debug(KeywatcherViewer.class, "close viewer");		

		/* The value modified at the end of the edit is the result that is returned */
	    int result = 3;
		
		/* Closes the viewer and interprets the returned codes */
		if (ViewerManager.closeViewer(beanViewer))
		{
			/* Destroys all the components */
			setViewerComponent(null);
			
			/* Fresh object */
			if (ViewerManager.isFresh(beanViewer)) result = 1;

			/* The viewer is closed, but the object has unsaved changes */
			else if (ViewerManager.isUnsaved(beanViewer)) result = 0;
			
			/* No changes, closed properly */
			else result = 2;
			
			beanViewer = null;
		}
		
		return (byte)result;
	}

	/**
	 * Destroy the viewer, no questions asked
	 */
	public void forceCloseViewer()
	{
		/* There is a viewer */
		if (beanViewer != null)
		{
		    GuiLogger.debug(KeywatcherViewer.class, "forcibly close viewer");		
		    
			ViewerManager.forceCloseViewer(beanViewer);
			setViewerComponent(null);
			beanViewer = null;
		}
	}

	/**
	 * Enables the ViewerComponent
	 */
	private void setViewerComponent(Component c)
	{
		/* Any previous viewer component is removed */
		if (viewerComponent != null) contentPanel.remove(viewerComponent);
		
		/* Stores the new component and adds it to the panel */
		viewerComponent = c;
		if (viewerComponent != null) contentPanel.add(viewerComponent, viewerComponentGbc);
		
		/* Revalidates the panel to show the new viewer */
		contentPanel.revalidate();
		panel.revalidate();		
	}

	/** Returns the Properties Viewer */
	protected PropertiesViewer getViewer()
	{
		return beanViewer;
	}
	
	/**
	 * Creates a viewer for the specified object.
	 */
	protected abstract PropertiesViewer createViewer(Object obj);
	
	public void openViewer(Object obj)
	{
		beanViewer = createViewer(obj);
		setViewerComponent(beanViewer != null ? beanViewer.getComponent() : null);
	}

	@Override
	public void openViewerInWindow(Object obj)
	{
	    GuiLogger.info(KeywatcherViewer.class, "opening in window" + obj);    
		
		BaseDescriptor descr = (BaseDescriptor) obj;
		
		try
		{
		    PropertiesViewer f = BeanManager.getViewer(descr, true);
		    f.getComponent().setVisible(true);
		}
		catch (final Exception e)
		{
			BeanManager.errorOpeningViewer(e);
		}
	}
}
