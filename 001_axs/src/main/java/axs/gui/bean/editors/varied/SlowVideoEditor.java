/*
 * Shows live video for a camera bean inside a toggle panel, and picks one of two display paths by
 * camera type. For type 1 a GuiVideoService draws into the panel at 640x480. For other types a
 * label shows pictures from a VideoDaemon, and development builds also get an image quality row.
 * Helper listeners created here reach the editor's private state through the static accessors at
 * the end: ShowSlowVideoAction gets hierarchy events, SlowVideoEditorClosure is a change listener
 * and SlowVideoEditorClosure2 serves the quality buttons. setEnableVideo starts the daemon once
 * and shuts it down again, and destroy releases both the daemon and the viewer.
 */
package axs.gui.bean.editors.varied;

import axs.Version;
import axs.gui.bean.AxsPropertyUtils;
import axs.gui.bean.editors.button.PanelToggleButtonEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.video.GuiVideoService;
import axs.wsm.beans.ExtCameraBean;
import axs.wsm.beans.ExtCoreBean;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.event.ChangeListener;

import org.apache.log4j.Logger;

@SuppressWarnings({"serial", "rawtypes"})
public class SlowVideoEditor extends PanelToggleButtonEditor
{

    // Each quality radio button carries one of these strings as its action command, and its
    // ActionEvent reports that string to the shared listener.
    private static final String LOW_QUALITY = String.valueOf(4);
    private static final String MEDIUM_QUALITY = String.valueOf(2);
    private static final String HIGH_QUALITY = String.valueOf(1);

    /* GUI elements */
    private JPanel panel;
    private JLabel label;
    private JPanel buttonPanel;
    private JLabel labelMobotix;
    /* Image Daemon */
    private VideoDaemon video;

    /* Bean */
    private ExtCameraBean bean;

    private Logger logger = GuiLogger.getLogger(getClass());
    // Records which of the two label states was applied last, so availableVideo and
    // notAvailableVideo restyle the label only when the state flips; it starts false.
    private boolean availableVideo;
    // Created only for cameras that are not type 1; destroy sets it back to null.
    private ChangeListener watcher;
    // Starts true and is read and written only through the static accessors below.
    private boolean loading = true;
    private GuiVideoService viewer;

    @Override
    public void createTogglePanel()
    {
        // The superclass panel is set up first, and the bean is read next so that every branch
        // below can test its camera type.
        super.createTogglePanel();
        bean = (ExtCameraBean) getBean();

        panel = new JPanel(new GridBagLayout());
        // Hierarchy events of the panel, such as it becoming shown or hidden, are delivered to
        // ShowSlowVideoAction.
        panel.addHierarchyListener(new ShowSlowVideoAction(this));
        
        GridBagConstraints cv = new GridBagConstraints();
        cv.gridx = 0;
        cv.gridy = 0;
        cv.anchor = GridBagConstraints.WEST;
        
        // Incrementing before the first add leaves grid row 0 empty, so the video label goes in
        // row 1 and the quality row, when present, in row 2.
        cv.gridy++;

        // Type 1 takes the viewer path, and label, buttonPanel and watcher stay null there, so
        // methods that touch them depend on the other branch having run.
        if(isIpCamera()){
            
            labelMobotix = new JLabel();
            // Setting both the preferred and the minimum size to 640x480 keeps the layout from
            // shrinking the display area, which matches the frame size given to the viewer next.
            Dimension dim = new Dimension(640, 480);
            labelMobotix.setPreferredSize(dim);
            labelMobotix.setMinimumSize(dim);
            
            viewer = new GuiVideoService(bean, 640, 480);
            
            // The viewer is given the panel itself as its drawing surface.
            viewer.setCanvas(panel);
            
            panel.add(labelMobotix, cv);

        }else{
            
            label = new JLabel();
            // The label stays hidden until availableVideo shows it.
            label.setVisible(false);
            label.setDoubleBuffered(true);
            panel.add(label, cv);
            
            // buttonPanel is always created because the availability methods toggle its
            // visibility, but it is placed in the panel only in development builds.
            buttonPanel = new JPanel(new FlowLayout());

            if (Version.isDevelopment())
            {
                addImageQualityRow(cv);
            }   
            
            watcher = new SlowVideoEditorClosure(this);
        }
        
        add(panel);

        /* Cam's type not supported by this editor */
        if (checkCameraType()){
            // Any type other than 1 and 2 hides the whole editor, even though the panel has
            // already been built.
            setVisible(false);
        }

    }

    /**
     * Adds to the panel an 'Image quality' row with radio buttons selecting the compression
     * of the video images.
     */
    private void addImageQualityRow(GridBagConstraints cv){

        // The group keeps the three choices mutually exclusive, and a single listener instance
        // serves all of them.
        ButtonGroup tamGroup = new ButtonGroup();
        SlowVideoEditorClosure2 tamAction = new SlowVideoEditorClosure2(this);
        /* Quality */
        JLabel labelTam = AxsPropertyUtils.newPropertyLabel("image.quality");
        buttonPanel.add(labelTam);

        /* Low quality */
        JRadioButton radioLowTam = new JRadioButton(ResourceManager.getString("image.quality.low"));
        radioLowTam.setActionCommand(LOW_QUALITY);
        radioLowTam.addActionListener(tamAction);
        tamGroup.add(radioLowTam);
        buttonPanel.add(radioLowTam);

        /* Medium quality */
        JRadioButton radioMidTam = new JRadioButton(ResourceManager.getString("image.quality.medium"));
        // Medium is the initial choice; setSelected fires no ActionEvent, so the listener hears
        // only later user clicks.
        radioMidTam.setSelected(true);
        radioMidTam.setActionCommand(MEDIUM_QUALITY);
        radioMidTam.addActionListener(tamAction);
        tamGroup.add(radioMidTam);
        buttonPanel.add(radioMidTam);

        /* High quality */
        JRadioButton radioHighTam = new JRadioButton(ResourceManager.getString("image.quality.high"));
        radioHighTam.setActionCommand(HIGH_QUALITY);
        radioHighTam.addActionListener(tamAction);
        tamGroup.add(radioHighTam);
        buttonPanel.add(radioHighTam);

        cv.gridx = 0;
        // Counting on from row 1, which createTogglePanel set, places this row at row 2 under the
        // video label.
        cv.gridy++;
        
        panel.add(buttonPanel, cv);

    }

    
    @Override
    public void setEnabled(boolean b)
    {
        super.setEnabled(b);
    }

    private void setEnableVideo(boolean visible)
    {
        if (visible) { 
            enableVideo(); 
        } 
        else { 
            notEnableVideo(); 
        }
    }

    // The flag guard makes repeated calls do nothing: only a call made while the flag is false
    // switches to the bordered white style with no text and shows the quality row.
    private void availableVideo()
    {
        if (!availableVideo)
        {          
            logger.debug("availableVideo()");
            label.setForeground(Color.WHITE);
            label.setText(null);
            label.setBorder(BorderFactory.createLoweredBevelBorder());
            label.setVisible(true);
            buttonPanel.setVisible(true);
            availableVideo = true;
        }
    }

    // Does nothing until availableVideo has run once, because the flag starts false; after that it
    // replaces the picture area with the 'notAvailable' text and hides the quality row.
    private void notAvailableVideo()
    {
        if (availableVideo)
        {          
            logger.debug("notAvailableVideo()");
            label.setForeground(Color.BLACK);
            label.setText(ResourceManager.getString("notAvailable"));
            label.setBorder(null);
            label.setVisible(true);
            buttonPanel.setVisible(false);
            availableVideo = false;
        }
    }    

    private void enableVideo()
    {
        logger.debug("enableVideo()");
        ExtCoreBean b = (ExtCoreBean) getBean();
        // A missing bean, or one that is not a camera bean, shows the not-available state instead
        // of starting a daemon.
        if (b == null || !(b instanceof ExtCameraBean))
        {
            setAvailableVideo(false);
            return;
        }
        setAvailableVideo(true);        
        // The null check keeps one daemon per enable cycle, and notEnableVideo clears the field so
        // that the next enable starts a fresh one.
        if (video == null)
        {
            logger.debug("enable slow video");
            video = new VideoDaemon(this, ((ExtCameraBean)b).getNetDeviceId(), (short) 3);
            video.verifySuspend();
            video.startup();
        }
    }

    private void notEnableVideo()
    {
        logger.debug("notEnableVideo()");
        if (video != null)
        {
            logger.debug("disable slow video");
            // The daemon is shut down before the field is cleared, and the watcher is taken off
            // the change listeners of the viewer's tab pane.
            video.shutdown();
            getViewer().getTabsPane().removeChangeListener(watcher);
            video = null;
        }
        // The label and the quality row are hidden even when no daemon was running.
        label.setForeground(Color.BLACK);
        label.setIcon(null);
        label.setVisible(false);
        buttonPanel.setVisible(false);
    }

    private void setAvailableVideo(boolean available)
    {
        if (available) { 
            availableVideo(); 
        } 
        else { 
            notAvailableVideo(); 
        }
    }

    @Override
    public Object getValue()
    {
        // The editor only displays video and holds no property value, so this returns null and
        // setValue ignores its argument.
        return null;
    }

    @Override
    public void setValue(Object value)
    {
    }

    @Override
    public void destroy()
    {
        // Each video source exists only for its camera type, so each one is checked for null
        // before shutdown.
        if (video != null)
        {
            video.shutdown();
        }

        if (viewer != null)
        {
            viewer.shutdown();
        }
        
        // Removing the panel's children drops the video label and any quality row before the
        // superclass tears the editor down.
        panel.removeAll();
        
        watcher = null;
        
        super.destroy();
    }

    @Override
    public void setReadOnly(boolean readOnly)
    {
        // The enabled state is set and the listeners are armed before the superclass records the
        // read-only flag.
        setEnabled(!readOnly);

        if (!readOnly)
        {
            arm();
        }
        
        super.setReadOnly(readOnly);
    }

    /**
     * @return true if the camera type is neither 1 nor 2
     */
    private boolean checkCameraType(){
        // True means the type is not supported, and createTogglePanel then hides the editor for
        // every type other than 1 and 2.
        return bean.getCameraType() != 2 && bean.getCameraType() != 1;
    }

    /**
     * @return true if the camera type is 1 (IP camera)
     */
    private boolean isIpCamera(){
        return bean.getCameraType() == 1;
    }

    // Static accessors that let the helper listener classes read the editor's fields and call its
    // private video methods.
    static VideoDaemon access$100(SlowVideoEditor editor)
    {
        return editor.video;
    }

    // Assigns the loading flag and returns the assigned value, so the call can be used inside an
    // expression.
    static boolean access$202(SlowVideoEditor editor, boolean loading)
    {
        editor.loading = loading;
        return loading;
    }

    static ChangeListener access$300(SlowVideoEditor editor)
    {
        return editor.watcher;
    }

    static JLabel access$500(SlowVideoEditor editor)
    {
        return editor.label;
    }

    static JPanel access$600(SlowVideoEditor editor)
    {
        return editor.buttonPanel;
    }

    static boolean access$200(SlowVideoEditor editor)
    {
        return editor.loading;
    }

    static Logger access$700(SlowVideoEditor editor)
    {
        return editor.logger;
    }

    static void access$800(SlowVideoEditor editor, boolean available)
    {
        editor.setAvailableVideo(available);
    }

    static JPanel access$900(SlowVideoEditor editor)
    {
        return editor.panel;
    }

    static ExtCameraBean access$1000(SlowVideoEditor editor)
    {
        return editor.bean;
    }

    // Lets a helper start the video (true) or stop it (false).
    static void access$1100(SlowVideoEditor editor, boolean visible)
    {
        editor.setEnableVideo(visible);
    }

    static GuiVideoService access$1200(SlowVideoEditor editor)
    {
        return editor.viewer;
    }

    static JLabel access$1300(SlowVideoEditor editor)
    {
        return editor.labelMobotix;
    }

}
