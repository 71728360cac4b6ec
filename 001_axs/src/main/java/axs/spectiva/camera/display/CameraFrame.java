/*
 * Builds the window that shows a recorder's cameras beside a control panel and turns the panel's
 * button presses into recorder commands. main decodes a Base64 block into the address,
 * credentials, camera list, title, screen and recorder model, and builds the frame on the chosen
 * screen. It then calls showCameras, which sorts the cameras, picks a grid from their count, adds
 * a ControlsJPanel and connects. Button action commands are read on press and release: dome
 * movement, zoom, iris and focus start on press and stop on release. These commands, together with
 * preset, tour and playback, act only while monoMode is set, and they always target active_camera.
 */
package axs.spectiva.camera.display;

import axs.spectiva.camera.controls.LinearisJPanel;
import axs.spectiva.camera.controls.SpectivaJPanel;
import axs.spectiva.camera.controls.VcrCamera;
import axs.spectiva.camera.controls.interfaces.CieffeVcrEventHandler;
import axs.spectiva.camera.controls.interfaces.CieffeVcrJPanel;
import axs.spectiva.camera.utils.ByteStore;
import axs.spectiva.camera.utils.Utils;

import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

import java.util.Base64;

/**
 * Finestra principale dove vengono visualizzate le telecamere
 * 
 */
public class CameraFrame extends javax.swing.JFrame implements MouseListener {
  private static final long serialVersionUID = -6868822960400579044L;
  /**
   * Shared by every frame: each constructor overwrites it with the logger it is given, and
   * getLogger configures one from log4j.properties when it is still null, as in main before any
   * frame exists.
   */
  private static Logger logger;
  
  /**
   * Address-sorted copy made by showCameras; stays null until showCameras or setCameras runs, so
   * the instance getCameras needs one of them first.
   */
  private VcrCamera[] Vcrcameras;
  /**
   * Internal address targeted by dome, preset, tour and live commands; set to the first sorted
   * camera by showCameras, then by each "CC_" button.
   */
  private short active_camera = 0;

  /**
   * Index into speed; the first rewind or fast-forward press moves it from 1 to 2, giving speed 4,
   * and it stops at 9, giving 512.
   */
  private int cur_speed_index = 1;
  private int[] speed = { 1, 2, 4, 8, 16, 32, 64, 128, 256, 512 };

  private static final int FRAME_WIDTH = 420;
  private static final int FRAME_HEIGHT = 400;
  private static final int CONTROLSFRAME_WIDTH = 300;
  private static final int CONTROLSFRAME_HEIGHT = 300;
  
  
  /**
   * Step sizes for dome commands; the sign chosen in mousePressed gives the direction, and
   * mouseReleased sends 0 to stop.
   */
  public static final int XSPEED = 65;
  public static final int YSPEED = 65;
  public static final int ZOOM = 5;
  public static final int IRIS = 20;
  public static final int FOCUS = 20;

  /**
   * Passed unchanged to connect.
   */
  private static final boolean USE_DELTA = false;
  private static final short FRAME_REFRESH = 10;
  private static final short BIT_RATE = 90;

  private CieffeVcrJPanel camera; //Spectiva/Linearis
  private ControlsJPanel controls;
  /**
   * True while a single camera is shown: set by getPreferredMode for one camera and by "CC_"
   * buttons, cleared by every "G_" button, including "G_1x1".
   */
  private boolean monoMode = false;
  


  
  
public void setCameraSize(int width,int height){
	  camera.setCameraSize(width, height);
}

/**
 * Maps a camera count to a grid, e.g. 3 gives 2x2, 7 gives 3x3 and 16 gives 4x4; more than 16
 * returns null, which showCameras turns into an exception, and one camera also sets monoMode.
 */
private String getPreferredMode(int cameras) {
    if (cameras <= 1) {
        monoMode = true;
        return CieffeVcrJPanel.MODE_1x1;
    } else if (cameras >= 2 && cameras <= 4) {
        return CieffeVcrJPanel.MODE_2x2;
    } else if (cameras >= 5 && cameras <= 9) {
        return CieffeVcrJPanel.MODE_3x3;
    } else if (cameras >= 10 && cameras <= 16) {
        return CieffeVcrJPanel.MODE_4x4;
    }
    return null;
  }

  /**
   * Disconnects the camera panel when the watched component is hidden, ignoring any failure.
   */
  private static class CameraWindowListener extends ComponentAdapter {
    final CameraFrame frame;

    private CameraWindowListener(CameraFrame frame) {
      this.frame = frame;
    }

    public void componentHidden(ComponentEvent event) {
        if(frame.camera == null) return;
        try{
      frame.camera.disconnect();
        }catch(Exception ex){}
    }
  }

  /**
   * A null configuration makes JFrame use the default screen.
   */
  public CameraFrame(String IP,String login, String pwd, CieffeVcrEventHandler listener, Logger log,int vcrType) throws Exception {
    this(null, IP, login, pwd, listener, log,vcrType);
  }
  
  /**
   * The camera panel goes in the left cell of the one-row, two-column grid, and showCameras later
   * adds the controls to the right cell; any vcrType other than SPECTIVA gives a Linearis panel.
   */
  public CameraFrame(GraphicsConfiguration gc, String IP,String login, String pwd, CieffeVcrEventHandler listener, Logger log,int vcrType) throws Exception {
    super(gc); 
    logger=log;
    this.setResizable(false);
    this.setName("axsCamera");
    getLogger().info(new StringBuffer("Creazione CameraFrame: ip=").append(IP).append(" VcrType= ").append(vcrType==CieffeVcrJPanel.SPECTIVA?"Spectiva":"Linearis").toString());
    if(vcrType==CieffeVcrJPanel.SPECTIVA)
      camera = new SpectivaJPanel(this, login, pwd,IP,
        FRAME_WIDTH, FRAME_HEIGHT,listener,getLogger());
    else
      camera=new LinearisJPanel(this, login, pwd,IP,FRAME_WIDTH,FRAME_HEIGHT,listener,getLogger());
    JCheckBox changeButton = new JCheckBox("Glass pane \"visible\"");
    changeButton.setSelected(true);
    getContentPane().setLayout(new GridLayout(1, 2));
    getContentPane().add(camera);
  }

  /**
   * orderByAddress must run before Vcrcameras[0] is read, and the mode is computed from the
   * unsorted count; with more than 16 cameras, the exception is thrown before any controls are
   * added.
   */
  public void showCameras(VcrCamera[] cameras,boolean liveEnabled,boolean recEnabled) throws Exception {
    getLogger().info(new StringBuffer("Creating cameras: ").append(Utils.printArray(cameras,"\n\t")).toString());
    String mode = getPreferredMode(cameras.length);
    orderByAddress(cameras);
    active_camera = Vcrcameras[0].getCameraInternalAddress();
    if (mode == null)
      throw new Exception("wrong camera number");
    controls = new ControlsJPanel(this, CONTROLSFRAME_WIDTH,
                      CONTROLSFRAME_HEIGHT, liveEnabled,recEnabled);
    getContentPane().add(controls);
    // Sizes the frame to both panels before connecting.
    pack();
               
    camera.connect(mode, Vcrcameras, USE_DELTA, FRAME_REFRESH, BIT_RATE);

  }

  /**
   * Copies the cameras into a list, sorts it with VcrCameraComparator and stores the result in
   * Vcrcameras, leaving the caller's array in its original order.
   */
  private void orderByAddress(VcrCamera[] cameras){
    ArrayList al=new ArrayList();
    for(int i=0;i<cameras.length;i++)
      al.add(cameras[i]);
    Vcrcameras=new VcrCamera[cameras.length];
    Collections.sort(al,new VcrCameraComparator());
    Object[] arr=al.toArray();
    for(int i=0;i<arr.length;i++)
      Vcrcameras[i]=(VcrCamera)arr[i];
  }
  
  /**
   * Action commands are prefixes with an optional number or mode after an underscore. Any failure,
   * such as a source that is not a JButton or a non-numeric suffix, is caught and only its message
   * is logged.
   */
  public void mousePressed(MouseEvent event) {
    // controllo telecamera unica
    try{
      JButton jb = (JButton) event.getSource();
      String action = jb.getActionCommand();
  
            
      if (monoMode) {
        // MOVIMENTO
        if (action.equals("M_UP"))
          camera.MoveDome(0, -YSPEED, active_camera);
        else if (action.equals("M_D"))
          camera.MoveDome(0, YSPEED, active_camera);
        else if (action.equals("M_L"))
          camera.MoveDome(-XSPEED, 0, active_camera);
        else if (action.equals("M_R"))
          camera.MoveDome(XSPEED, 0, active_camera);
        else if (action.equals("M_UL"))
          camera.MoveDome(-XSPEED, -YSPEED, active_camera);
        else if (action.equals("M_UR"))
          camera.MoveDome(XSPEED, -YSPEED, active_camera);
        else if (action.equals("M_DL"))
          camera.MoveDome(-XSPEED, YSPEED, active_camera);
        else if (action.equals("M_DR"))
          camera.MoveDome(XSPEED, YSPEED, active_camera);
        // ZOOM IRIS FOCUS
        else if (action.equals("Z_+"))
          camera.ZoomDome(ZOOM, active_camera);
        else if (action.equals("Z_-"))
          camera.ZoomDome(-ZOOM, active_camera);
        else if (action.equals("I_+"))
          camera.IrisDome(IRIS, active_camera);
        else if (action.equals("I_-"))
          camera.IrisDome(-IRIS, active_camera);
        else if (action.equals("F_+"))
          camera.FocusDome(FOCUS, active_camera);
        else if (action.equals("F_-"))
          camera.FocusDome(-FOCUS, active_camera);
  
      }
      // Telecamera
      if (action.startsWith("CC_")) {
        // E.g. "CC_3" parses to 3, shows camera 3 alone and makes it the active camera.
        String[] aux = action.split("_");
        short cam_number = new Short(aux[1]).shortValue();
        camera.changeModeinSingleCamera(cam_number);
        monoMode = true;
        active_camera = cam_number;
  
        // Griglia
      } else if (action.startsWith("G_")) {
        String[] aux = action.split("_");
        String mode = aux[1];
        camera.changeMode(mode);
        monoMode = false;
      }
  
  
  //Controllo Dome Cameras //
      if (monoMode) {
        // "PRESET_n" and "TOUR_n" parse n as a short and send it to the active camera.
        if (action.startsWith("PRESET_")) {
          String[] aux = action.split("_");
          short preset_number = new Short(aux[1]).shortValue();
          camera.selectPresetDome(preset_number, active_camera);
        } else if (action.startsWith("TOUR_")) {
          String[] aux = action.split("_");
          short tour_number = new Short(aux[1]).shortValue();
          camera.selectTourDome(tour_number, active_camera, 1);
        }
  
        //Controllo play
        else if (action.startsWith("P_")) {
          camera.play(0);
          Thread.sleep(200);
          if (action.equals("P_PAUSE"))
            camera.playStill(0);
          else if (action.equals("P_PLAY"))
            ;
          else if (action.equals("P_BEGIN"))
            camera.playBegin(0);
          else if (action.equals("P_END"))
            camera.playEnd(0);
          else if (action.equals("P_REW")) {
            // E.g. after a reset to index 2, the next press moves it to 3 and plays at speed 8.
            if (cur_speed_index < 9)
              cur_speed_index++;
            camera.playRew(0, speed[cur_speed_index]);
          } else if (action.equals("P_FFWD")) {
            if (cur_speed_index < 9)
              cur_speed_index++;
            camera.playFfw(0, speed[cur_speed_index]);
          } else if (action.equals("P_LIVE")) {
            // Stops playback and returns to live view of the active camera alone.
            camera.stop(0);
            camera.changeMode("1x1", new short[] { active_camera });
          }
  
          // Any other playback button resets the index, so the next rewind or fast-forward press
          // starts at speed 8.
          if (!action.equals("P_REW") && !action.equals("P_FFWD"))
            cur_speed_index = 2;
        }
  
      }

    }catch(Exception e){
      getLogger().error(new StringBuffer("Errore: ").append(e.getMessage()).toString());
    }
  }

  /**
   * Stops a held command by sending zero through the same method the press used; other actions are
   * ignored, and failures are silently dropped.
   */
  public void mouseReleased(MouseEvent event) {
    try{
      JButton jb = (JButton) event.getSource();
      String action = jb.getActionCommand();
      if (monoMode) {
        if (action.startsWith("M_")) {
          camera.MoveDome(0, 0, active_camera);
        } else {
          
          if (action.startsWith("Z_")) {
            camera.ZoomDome(0, active_camera);
          } else if (action.startsWith("I_")) {
            camera.IrisDome(0, active_camera);
          } else if (action.startsWith("F_")) {
            camera.FocusDome(0, active_camera);
          }

        }
  
      }
    }catch(Exception e){}
  }

  public void mouseClicked(MouseEvent event) {
  }

  public void mouseEntered(MouseEvent event) {
  }

  public void mouseExited(MouseEvent event) {
  }

  public CieffeVcrJPanel getCamera() {
    return camera;
  }

  public void setCamera(SpectivaJPanel camera) {
    this.camera = camera;
  }
  
  /**
   * Returns the addresses in the given array's order, unlike the instance overload, which uses the
   * sorted copy.
   */
  public static short[] getCameras(VcrCamera[] cams) {
    short[] cameras = new short[cams.length];
    for (int i = 0; i < cams.length; i++)
      cameras[i] = cams[i].getCameraInternalAddress();
    return cameras;
  }

  public short[] getCameras() {
    short[] cameras = new short[Vcrcameras.length];
    for (int i = 0; i < Vcrcameras.length; i++)
      cameras[i] = Vcrcameras[i].getCameraInternalAddress();
    return cameras;
  }
  

  public void setCameras(VcrCamera[] ses) {
    Vcrcameras = ses;
  }

  /**
   * Reads, in order: address, user, password, a camera count byte, then for each camera an address
   * byte, a type byte, a value byte and a long timestamp. After these come the title, a screen
   * byte, a model byte, and optional live and recording flags. Only the password's length is
   * logged.
   */
  public static void main(String[] args) {
    final String errorMessage="Wrong parameter length! Exit..";
    if(args.length==0){
      System.err.println(errorMessage);
      System.exit(1);
    }
    try {
      // l'ultimo argomento contiene i parametri codificati in Base64
      String s = args[args.length-1];
      // The MIME decoder ignores line separators inside the argument.
      byte[] data = Base64.getMimeDecoder().decode(s);
      ByteStore bs = new ByteStore(data);
  
      String ipAddress = bs.getString(64).trim();
      getLogger().info(new StringBuffer("ipAddress=").append(ipAddress).toString());
      String user = bs.getString(16).trim();
      getLogger().info(new StringBuffer("user=").append(user).toString());
      String password = bs.getString(16).trim();
      getLogger().info(new StringBuffer("password length =").append(password.length()).toString());
      int l = bs.getByte();
      getLogger().info(new StringBuffer("cameras=").append(l).toString());
      VcrCamera[] cameras = new VcrCamera[l];
      for (int i = 0; i < l; i++) {
        int cameraAddress = bs.getByte();
        getLogger().info(new StringBuffer("camera [").append(i).append("] address=").append(cameraAddress).toString());
        int type = bs.getByte();
        getLogger().info(new StringBuffer("camera [").append(i).append("] type=").append(VcrCamera.TYPE_NAMES[type]).toString());
        int value = bs.getByte();
        getLogger().info(new StringBuffer("camera [").append(i).append("] value=").append(value).toString());
        long timestamp=bs.getLong();
        getLogger().info(new StringBuffer("camera [").append(i).append("] timestamp=").append(new Date(timestamp)).toString());
        // A non-zero timestamp selects the address-and-timestamp constructor; otherwise the type
        // and value bytes are used.
        if(timestamp!=0)
          cameras[i] = new VcrCamera((short)cameraAddress,timestamp);
        else
          cameras[i] = new VcrCamera((short)cameraAddress, (byte)type, value);
      }
      
      String title = bs.getString(100);
      
      GraphicsEnvironment ge=GraphicsEnvironment.getLocalGraphicsEnvironment(); 
      GraphicsDevice gd = ge.getDefaultScreenDevice();
      byte screen = bs.getByte();
      byte vcrModel = bs.getByte();
      getLogger().info(new StringBuffer("screen=").append(screen).toString());
      // Screen 0, a negative byte, or an index past the last device keeps the default screen, e.g.
      // screen 2 with two devices fails 1 >= 2.
      if (screen >0){
        GraphicsDevice[] gs=ge.getScreenDevices();
        if(gs.length-1>=screen)
          gd=gs[screen];
      }
      getLogger().info(new StringBuffer("GraphicDevice=").append(gd).toString());
      int cieffeVcr=-1;
      // Model 3 gives SPECTIVA and 4 gives LINEARIS; any other model throws, and the outer catch
      // prints the error.
      cieffeVcr=vcrModel==3?CieffeVcrJPanel.SPECTIVA:-1;
      if(cieffeVcr==-1)cieffeVcr=vcrModel==4?CieffeVcrJPanel.LINEARIS:-1;
      if(cieffeVcr==-1)throw new Exception(new StringBuffer("Vcr Model not Supported ").append(vcrModel).toString());
      
      CameraFrame cf=new CameraFrame(gd.getDefaultConfiguration(),ipAddress, user, password, null, getLogger(),cieffeVcr);
      cf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      cf.setTitle(title); 
      boolean liveEnabled;
      // If the block ends before either flag, reading fails and that feature defaults to enabled.
      try{
        liveEnabled=bs.getByte()==1;
      }catch(Throwable t){
        liveEnabled=true;
      }
      boolean recEnabled;
      try{
        recEnabled=bs.getByte()==1;
      }catch(Throwable t){
        recEnabled=true;
      }
      
      // The cameras are connected before the frame is centered on the chosen screen and shown.
      cf.showCameras(cameras,liveEnabled,recEnabled);
      cf.toFront();
      Utils.centerFrameOnScreen(cf,gd);
      cf.show();

    } catch (Throwable th) {
      th.printStackTrace();
    }

  }
  
  /**
   * Lazily configures log4j from the working directory's log4j.properties on first use without a
   * supplied logger.
   */
  public static Logger getLogger() {
    if(logger==null){
      PropertyConfigurator.configure("log4j.properties");
      logger = Logger.getLogger("VcrSpectiva");
    }
    return logger;
  }
  
  
}
