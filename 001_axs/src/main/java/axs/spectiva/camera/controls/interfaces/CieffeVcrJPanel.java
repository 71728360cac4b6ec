/*
 * Declares the contract shared by the Swing panels that show and drive a remote video recorder. It
 * covers connecting with a grid layout and a camera list, switching layouts, playback and dome
 * commands, and a long set of callbacks that take the event source first and are shaped like the
 * underlying COM control's events. CameraFrame picks the SPECTIVA or LINEARIS implementation and
 * calls connect once with a mode string and the cameras sorted by address. Later button presses go
 * through changeMode, changeModeinSingleCamera, the play methods and the dome commands.
 */
package axs.spectiva.camera.controls.interfaces;

import axs.spectiva.camera.controls.VcrCamera;

import com.develop.jawin.COMException;
import com.develop.jawin.ObjectRef;

import java.util.Date;

import javax.swing.JPanel;

public abstract class  CieffeVcrJPanel extends JPanel{

        /**
         * Grid layout names passed to connect and changeMode; CameraFrame's getPreferredMode maps
         * camera counts onto them, and its "G_" buttons pass the text after the underscore, e.g.
         * "G_3x3" gives "3x3".
         */
        public static final String MODE_1x1="1x1";

        public static final String MODE_2x2="2x2";

        public static final String MODE_3x3="3x3";

        public static final String MODE_4x4="4x4";

        /**
         * Recorder family codes given to the CameraFrame constructor, which builds a Spectiva
         * panel for SPECTIVA and a Linearis panel otherwise; CameraFrame.main maps model byte 3 to
         * SPECTIVA and 4 to LINEARIS.
         */
        public static final int SPECTIVA=0;
        public static final int LINEARIS=1;
        
        /**
         * Called once by CameraFrame.showCameras with the grid mode, the address-sorted cameras,
         * delta disabled, a frame refresh of 10 and a bitrate of 90.
         */
        public abstract  void connect(String windowList,VcrCamera[] cameras,boolean enableDelta, short frameRefresh,short bitrate) throws Exception;

        public abstract  boolean isConnected();

        /**
         * Used by the grid buttons; the overload with a camera array is used by the live button
         * with "1x1" and the single active camera address.
         */
        public abstract  void changeMode(String windowList) throws Exception;

        public abstract  void changeMode(String windowList,short[] cameras) throws Exception;

        /**
         * Used by the "CC_" buttons to show one camera, identified by its address, on its own.
         */
        public abstract  void changeModeinSingleCamera(short camera) throws Exception;

        public abstract  boolean  isFullyInitialized();

        
        public abstract void disconnect() throws COMException;

        /**
         * The playback commands take a buffer index, and CameraFrame always passes 0; the declared
         * ArrayIndexOutOfBoundsException suggests the index selects an element of an array.
         */
        public abstract void play(int buffer) throws COMException,ArrayIndexOutOfBoundsException;

        public abstract void stop(int buffer) throws COMException,ArrayIndexOutOfBoundsException;

        /**
         * CameraFrame passes speeds from its table 1, 2, 4 … 512, stepping one entry up per press.
         */
        public abstract void playRew(int buffer,int speed) throws COMException,ArrayIndexOutOfBoundsException;

        public abstract void playFfw(int buffer,int speed) throws COMException,ArrayIndexOutOfBoundsException;

        public abstract void playBegin(int buffer) throws COMException,ArrayIndexOutOfBoundsException;

        public abstract void playEnd(int buffer) throws COMException,ArrayIndexOutOfBoundsException;

        public abstract void playStill(int buffer) throws COMException,ArrayIndexOutOfBoundsException;

        public abstract void enableDelta(boolean enableDelta) throws COMException;

        public abstract void changeResolution(int width,int height) throws COMException;

        public abstract void playRecording(int buffer,Date time) throws COMException;

        public abstract void playRecording(Date time) throws COMException;

        /**
         * CameraFrame passes the active camera address as the buffer argument and a fixed speed of
         * 1.
         */
        public abstract void selectTourDome(int tour,int buffer,int speed) throws COMException,ArrayIndexOutOfBoundsException;

        public abstract void selectPresetDome(int preset,int buffer) throws COMException,ArrayIndexOutOfBoundsException;

        /**
         * Forwarded unchanged from CameraFrame.setCameraSize.
         */
        public abstract void setCameraSize(int width,int height);

        
        
        /**
         * From here to OnCameraAux, apart from the dome commands, the methods receive
         * notifications with their source first; CameraFrame calls none of them.
         */
        public abstract void WatchDog(Object source,int enabled) throws COMException;

        public abstract void SetupError(Object source,int error) throws COMException;

        public abstract void  Click(Object source) throws COMException;
        
        public abstract void  OnVideoError(Object source,int win) throws COMException;

        public abstract void  CamerasReceived(Object source,String cameras,int error) throws COMException; 
        
        public abstract void  PauseEvent(Object source) throws COMException;

        public abstract void  BlockingEvent(Object source,int win) throws COMException;

        public abstract void  OnCreate(Object source) throws COMException;

        public abstract void  OnDoubleClick(Object source,int win) throws COMException;
        
        public abstract void  OnAux(Object source,int win,int cNum,int status) throws COMException;

        public abstract void  OnConnection(Object source,int win,int status) throws COMException;

        public abstract void  OnBuffering(Object source,int win,int progress) throws COMException;

        public abstract void  OnAlarm(Object source,int win,int cNumber,int status) throws COMException;

        public abstract void  OnCameraChanged(Object source,int win,int newcamera) throws COMException;

        public abstract void  OnAuxAlarmStatus(Object source,int auxNumber,int status) throws COMException;

        public abstract void  OnDomesStatus(Object source,int type,int status) throws COMException;

        public abstract void  OnDarkening(Object source,int status,int region,int status2) throws COMException;

        public abstract void  OnAlarmsAvailable(Object source,ObjectRef alarms,int alarmsNum) throws COMException;

        public abstract void  OnPlayStatus(Object source,int win,int speed) throws COMException;

        public abstract void  OnRecording(Object source,int activity,int cNumber,int mode) throws COMException;

        public abstract void  OnAuxAlarmStatusEx(Object source,ObjectRef buff,int len) throws COMException;

        public abstract void  OnDateSync(Object source,int year,int month,int dayOfWeek,int day,int hour,int minute,int second) throws COMException;

        public abstract void  OnLoadingLocalPlay(Object source,int status) throws COMException;

        public abstract void  AudioChannelsOn(Object source,int channel,int freq,int amp) throws COMException;

        public abstract void  OnCamerasDisconnected(Object source,int win,int total) throws COMException;

        public abstract void  OnStreamInfo(Object source,int status,ObjectRef info,int total) throws COMException;

        public abstract void  OnChannelsAudioAvailable(Object source,int buff,int status) throws COMException;

        public abstract void  OnAuxAvailable(Object source,int win,int total) throws COMException;

        public abstract void  OnFindData(Object source,int function,int result,ObjectRef dataIn, int cntIn, ObjectRef dataOut,int cntOut) throws COMException;

        public abstract void  OnCamerasTooLarge(Object source,int size,int limit) throws COMException;

        public abstract void  OnSectorsAvailable(Object source,ObjectRef buff,int len) throws COMException;

        public abstract void  OnWinStatusChange(Object source,int win,int mode,int camera) throws COMException;

        public abstract void  OnAuxAvailableEx(Object source,ObjectRef buff,int start,int len) throws COMException;

        public abstract void  OnAuxStatus(Object source,ObjectRef buff,int channel,int status) throws COMException;

        public abstract void  OnAlarmStatus(Object source,ObjectRef binary,int size,int value) throws COMException;

        public abstract void  OnStreamImage(Object source,int nStream,ObjectRef bDispImage,int streamNBits,int time,ObjectRef lpWtechDispVideoStruct,int nBitmaps) throws COMException;

        /**
         * CameraFrame sends signed steps of ±65 on x and y with the active camera address while a
         * direction button is held, and 0, 0 on release to stop the motion.
         */
        public abstract void  MoveDome(int x,int y,int cameraNum) throws COMException ;

        /**
         * Like IrisDome and FocusDome, CameraFrame calls this with a signed step as value and the
         * active camera address as the second argument, then sends 0 on release.
         */
        public abstract void  ZoomDome(int value,int command) throws COMException ;

        public abstract void  IrisDome(int value,int command) throws COMException ;

        public abstract void  FocusDome(int value,int command) throws COMException;

        public abstract void  SetCamera(short address,short x,int y) throws COMException;

        public abstract void  OnExportInfo(Object source,int x,int y,int i,ObjectRef objref,int w) throws COMException;

        public abstract void  OnExportData(Object source,int x,int y,ObjectRef objref,int i) throws COMException;

        public abstract void  OnExportStatus(Object source,int x,int y,int i) throws COMException;

        public abstract void  OnRecordingMode(Object source,int x,int y,int i,int j,int k) throws COMException;
        
        public abstract void  OnAlarmEx(Object source,int x,int y,int i,String name,String description,String date,int i1,ObjectRef objref) throws COMException;
        
        public abstract void  OnNeedCertificate(Object source,ObjectRef objref,int i,int j) throws COMException;

        public abstract  void  OnSetPriorityCamera(Object source,int x,int y) throws COMException;

        public abstract  void  OnReceiveSerialPacket(Object source,int i,int j,Object objref) throws COMException;

        public abstract  void  OnCameraAuxAvailable(Object source,ObjectRef objref,int i,int j) throws COMException;

        public abstract  void  OnCameraAuxStatus(Object source,ObjectRef objref,int i,int j) throws COMException;

        public abstract  void  OnCameraAux(Object source,int x,int y,int i,int j) throws COMException;
        
        /**
         * Unlike the callbacks above, declares no COMException.
         */
        public abstract  void ConvertImageToBitmap(long[] img,Date time, int cam,int width,int height);
        
       
    }
