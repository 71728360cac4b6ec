/*
 * Wraps a native COM control, reached through jawin, in a Swing panel and also acts as that
 * control's event sink. The constructor only builds and adds the hosting component. connect then
 * builds a 12x12 grid holding four stacked window layouts (1x1 to 4x4) and opens a server
 * connection. The control answers with events: OnConnection records the status and reports
 * failures, and CamerasReceived applies the stored layout and each camera's start state, then
 * turns on image delivery. Playback methods map a 0-based position to a window handle of the
 * current layout, and dome methods pass a camera number and the shared connection handle.
 */
package axs.spectiva.camera.controls;

import axs.spectiva.camera.controls.interfaces.CieffeVcrEventHandler;
import axs.spectiva.camera.controls.interfaces.CieffeVcrJPanel;
import axs.spectiva.camera.controls.linearis.WTECHLib._DLinearis;
import axs.spectiva.camera.controls.linearis.WTECHLib._DLinearisEvents;
import axs.spectiva.camera.display.CameraFrame;

import com.develop.jawin.COMException;
import com.develop.jawin.IntegerRef;
import com.develop.jawin.ObjectRef;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.apache.log4j.Logger;

public class LinearisJPanel extends axs.spectiva.camera.controls.interfaces.CieffeVcrJPanel  implements _DLinearisEvents{
    
    private org.apache.log4j.Logger logger;
    
    /**
     * Filled by a cast in the constructor, so a handler of another class fails with
     * ClassCastException there; a null handler passes the cast and OnConnection then skips
     * forwarding.
     */
    private LinearisEventHaldler handler;
    /**
     * Loaded lazily; read it through getControl rather than directly, since it stays null until
     * that first call.
     */
    private _DLinearis control;
    private LinearisComponent sc;
    /**
     * Becomes true only as the last step of CamerasReceived, and disconnect sets it back to false.
     */
    private boolean fullyInit;
    /**
     * Set once createGrid has built all four layouts, so later connect calls reuse the same
     * windows instead of creating more.
     */
    private boolean  windowsCreated;
    /**
     * Grid units per side; 12 divides evenly by 1, 2, 3 and 4, so each layout tiles the grid
     * exactly (side 3 gives delta 4: cells 0-4, 4-8, 8-12).
     */
    private short maxGrid = 12;
    /**
     * Layout key such as "2x2"; connect only stores it, and CamerasReceived applies it.
     */
    private String mode;
    /**
     * Camera numbers in window order: entry j goes into window j of the layout chosen by setMode.
     */
    private short cameras[];
    /**
     * Handles of the layout last applied by setMode; it is null until the first setMode, so the
     * playback methods need that call to have run first.
     */
    private int currentWindows[];
    private VcrCamera[] Vcrcameras;
    private String server;
    private String pwd;
    private String user;
    /**
     * Handle returned by Connect, -1 before any connect, and passed to every per-connection call
     * on the control.
     */
    private int connection= -1;
    /**
     * Last status reported by OnConnection; -1 before the first event, and only 1 counts as
     * connected.
     */
    private int connected= -1;
    private JFrame parent;
   
    /**
     * Maps "1x1".."4x4" to arrays of window handles; createGrid fills it, and all entries stay
     * alive together, so disableCameras must clear every one.
     */
    private HashMap windows = new HashMap();
    
    static {
        // A missing native library is only logged as a warning, so the class still loads.
        try {
            System.loadLibrary("Win32Native");
        } catch (UnsatisfiedLinkError e) {
            Logger.getLogger("VcrSpectiva").warn("Win32Native library not found: " + e.getMessage());
        }
    }
    
    /**
     * Fetches the control from the hosting component on first use; if that yields null it shows an
     * error dialog and ends the JVM with exit code 1. It returns null only while the hosting
     * component itself is null.
     */
    private _DLinearis getControl() {
        if(control == null && sc != null) {
            logger.info("try to load control..");
            control = sc.getSpectivaControl();
            logger.info("control is: "+control);
            if(control == null){
               javax.swing.JOptionPane.showMessageDialog(null, "L'ActiveX non e' stato installato correttamente, ripetere la procedura di installazione.","Attenzione", javax.swing.JOptionPane.ERROR_MESSAGE);
                System.exit(1);
            }
        }
        return control;
    }
    
    /**
     * Stores the credentials and builds the hosting component; no connection is opened until
     * connect is called.
     */
    public LinearisJPanel(JFrame parent,String user,String pwd,String server,int width, int height,CieffeVcrEventHandler handler,Logger log) throws Exception {
        super();
        log.info("Creating Spectiva panel");
        this.server=server;
        this.user=user;
        this.pwd=pwd;
        this.handler = (LinearisEventHaldler)handler;
        logger = log;
        this.parent = parent;
        // Must follow the assignment of logger, because createOCX logs through that field.
        createOCX(width, height);
    }
    
    /**
     * Precondition: the panel must be visible the first time, or createGrid throws. The mode and
     * cameras are stored, but windows receive cameras only later, in CamerasReceived.
     */
    public void connect(String initialMode,VcrCamera[] cameras,boolean withDeltaEnabled,short frameRefresh, short bitRate) throws Exception {
        if(!windowsCreated)
            createGrid();
        mode = initialMode;
        Vcrcameras=cameras;
        this.cameras= CameraFrame.getCameras(Vcrcameras);
            // Closing the old session first clears camera assignments in every window and releases
            // the previous connection handle before a new one replaces it.
            if(isConnected())
                disconnect();
           
            // connected keeps its old value until the control fires OnConnection for the new
            // handle.
            connection = getControl().Connect(user,pwd,server,withDeltaEnabled?1:0, frameRefresh, bitRate);
    }
    
    /**
     * True only when the last OnConnection status was exactly 1; any other code, including -1
     * before any event, gives false.
     */
    public boolean isConnected(){
        
        if (connected==1)
            return true;
        
        return false;
    }
    
    /**
     * Clears the camera from each window of every layout before applying the new layout with the
     * connect-time cameras.
     */
    public void changeMode(String mode) throws Exception{
        logger.debug("Modalita di visualizzazione "+mode);
        disableCameras();
        setMode(mode);
    }

    /**
     * Swaps in the given cameras only for the duration of setMode and then restores them; if
     * setMode throws, the restore step is skipped and the passed array stays in place.
     */
    public void changeMode(String mode, short cameras[]) throws Exception {
        disableCameras();
        short[] aux=this.cameras;
        this.cameras = cameras;
        setMode(mode);
        this.cameras=aux;
    }

    /**
     * Same swap-and-restore as changeMode, using a one-element array shown in the 1x1 layout.
     */
    public void changeModeinSingleCamera(short camera)  throws Exception {
        disableCameras();
        short[] aux;
        aux=this.cameras;
        this.cameras=new short[1];
        this.cameras[0] = camera;
        setMode("1x1");
        this.cameras=aux;
        logger.info("Single mode camera "+camera);
    }

    public boolean isFullyInitialized() {
        return fullyInit;
    }

    /**
     * Clears every window before Disconnect and resets fullyInit; throws IllegalStateException
     * when no control can be obtained.
     */
    public void disconnect() throws COMException {
        if(getControl() != null) {
            disableCameras();
            getControl().Disconnect(connection);
            fullyInit = false;
            logger.info("axsCamera Terminato.");
        } else
            throw new IllegalStateException("Spectiva control is null");
    }

    /**
     * camera_pos is a 0-based index into currentWindows; an index past the current layout's size
     * throws ArrayIndexOutOfBoundsException.
     */
    public void play(int camera_pos) throws COMException,ArrayIndexOutOfBoundsException {
        
        logger.info("Play "+toString(camera_pos));
        getControl().Play(currentWindows[camera_pos]);
    }
    
    public void stop(int camera_pos) throws COMException,ArrayIndexOutOfBoundsException {
        logger.info("Stop "+toString(camera_pos));
        getControl().Stop(currentWindows[camera_pos]);
    }
    
    /**
     * speed is passed unchanged; the log shows the position 1-based.
     */
    public void playRew(int camera_pos, int speed) throws COMException,ArrayIndexOutOfBoundsException {
        logger.info("Rew sulla camera in posizione: "+(camera_pos+1) +" a "+speed+"X");
        getControl().PlayRew(currentWindows[camera_pos], speed);
    }
    
    public void playFfw(int camera_pos, int speed) throws COMException,ArrayIndexOutOfBoundsException {
        logger.info("Ffwd sulla camera in posizione: "+(camera_pos+1) +" a "+speed+"X");
        getControl().PlayFfw(currentWindows[camera_pos], speed);
    }
    
    public void playBegin(int camera_pos) throws COMException,ArrayIndexOutOfBoundsException {
        logger.info("PlayBegin sulla camera in posizione: "+(camera_pos+1));
        getControl().PlayBegin(currentWindows[camera_pos]);
    }
    
    public void playEnd(int window_pos) throws COMException,ArrayIndexOutOfBoundsException {
        logger.info("PlayEnd sulla camera in posizione: "+(window_pos+1));
        getControl().PlayEnd(currentWindows[window_pos]);
    }
    
    public void playStill(int camera_pos) throws COMException,ArrayIndexOutOfBoundsException {
        logger.info("Pause sulla camera in posizione: "+(camera_pos+1));
        getControl().PlayStill(currentWindows[camera_pos]);
    }
    
    /**
     * Maps the flag to 1 or 0 for the current connection.
     */
    public void enableDelta(boolean delta) throws COMException{
        getControl().DeltaTransmission(delta?1:0, connection);
    }
    
    /**
     * window_pos goes to the control as given, without the lookup in currentWindows that the
     * playback methods use.
     */
    public void changeResolution(int q,int window_pos) throws COMException{
        getControl().ChangeResolutionWin(q, window_pos);
    }
    
   
    /**
     * Stops and restarts the window, seeks with PlayFindT, then plays again. MONTH is zero-based,
     * so March (2) is sent as 3. Seconds are always sent as 0, so a time of 10:42:37 seeks to
     * 10:42:00, read in the JVM's default time zone.
     */
    public void playRecording(int window_pos,Date d) throws COMException{
        logger.info("Play "+toString(window_pos)+ " starting at "+d);
        getControl().Stop(currentWindows[window_pos]);
        getControl().Play(currentWindows[window_pos]);
        GregorianCalendar gregCal = new GregorianCalendar();
        gregCal.setTime(d);
        getControl().PlayFindT(currentWindows[window_pos], gregCal.get(GregorianCalendar.YEAR), gregCal.get(GregorianCalendar.MONTH)+1, gregCal.get(GregorianCalendar.DAY_OF_MONTH), gregCal.get(GregorianCalendar.HOUR_OF_DAY), gregCal.get(GregorianCalendar.MINUTE), 0);
        getControl().Play(currentWindows[window_pos]);
    }
    
    /**
     * Seeks each window of the current layout to the same time, including windows that have no
     * camera.
     */
    public void playRecording(Date d) throws COMException{
        for(int i=0; i < currentWindows.length; i++)
            playRecording(i, d);
    }
    
    /**
     * camera_pos goes straight to the control with the connection handle; CamerasReceived passes 1
     * as startstop.
     */
    public void selectTourDome(int tour,int camera_pos,int startstop) throws COMException,ArrayIndexOutOfBoundsException{
        logger.info("Select tour "+(tour+1)+" on camera "+(camera_pos+1));
        getControl().SelectTourDome(tour,camera_pos,connection,startstop);
        
    }
    
    public void selectPresetDome(int preset,int camera_pos) throws COMException,ArrayIndexOutOfBoundsException{
        logger.info("Select preset "+(preset+1)+" on camera "+(camera_pos+1));
        getControl().SelectPresetDome(preset,camera_pos,connection);
        
        
    }
    
    /**
     * Assigning camera -1 to each window of every layout leaves no stale camera in layouts that
     * are not on top.
     */
    private void disableCameras() throws COMException {
        logger.info("Disable cameras");
        Iterator i = windows.keySet().iterator();
        while(i.hasNext()) {
            int[] wins = (int[])windows.get(i.next());
            for(int j = 0; j < wins.length; j++)
                getControl().SetCamera((short)-1,(short)connection, wins[j]);
        }
    }
    
    /**
     * Builds side*side windows in row-major order (index = y*side + x). For side 2, delta is 6, so
     * window 3 (x=1, y=1) spans 6,6 to 12,12. A negative handle aborts with RuntimeException, and
     * windows already made stay created.
     */
    private int[] createWindows(short side) throws Exception {
        int[] result = new int[side*side];
        int w = 0;
        short delta = (short)(maxGrid/side);
        for(short y=0; y < side; y++)
            for(short x=0; x < side; x++) {
                result[w] = getControl().CreateWin((short)(x*delta), (short)(y*delta), (short)((x+1)*delta), (short)((y+1)*delta));
                if(result[w] < 0) {
                    logger.error("CreateWin ("+x+","+y+") [delta="+delta+"] ha fallito...");
                    throw new RuntimeException("CreateWin ("+x+","+y+") [delta="+delta+"] ha fallito...");
                }
                w++;
            }
        return result;
    }
    
    /**
     * CreateGrid must return exactly 1. Layouts 1 to 4 are then created in turn and stored under
     * keys built as "NxN", which are the keys setMode accepts.
     */
    private void createGrid() throws Exception{
        logger.info("creating grid");
        if(!isVisible()) {
            logger.error("Spectiva control must be visibile before creating grid");
            throw new IllegalStateException("Spectiva control must be visibile before creating grid");
        }
        if(getControl() != null) {
            int result = getControl().CreateGrid(maxGrid,maxGrid);
            if(result == 1) {
                for(short i=1; i < 5; i++) {
                    int[] new_windows = createWindows(i);
                    windows.put(new StringBuffer().append(i).append("x").append(i).toString(), new_windows);
                }
                windowsCreated = true;
            } else {
                logger.error("CreateGrid failed");
                throw new Exception("CreateGrid failed");
            }
        } else {
            logger.error("Spectiva control is null");
            throw new IllegalStateException("Spectiva control is null");
        }
    }
    
    /**
     * The size is applied only when both dimensions are positive; otherwise the component keeps
     * its default size before being added to the panel.
     */
    private void createOCX(int w,int h)  throws Exception{
        logger.debug("Creating Spectiva OCX");
        sc = new LinearisComponent(this,logger);
        if(sc != null){
            if(w > 0 && h > 0)
                setCameraSize(w,h);
            add(sc);
        } else
            logger.warn("Cieffe component is null!");
    }
    
    public void setCameraSize(int width,int height) {
        logger.debug("Set camera size "+width+","+height);
        sc.setSize(width,height);
    }
    
    /**
     * Puts cameras[j] into window j while cameras remain and only logs the rest; for "3x3" with 5
     * cameras, windows 0-4 get cameras and 5-8 stay empty. Every window of the layout is then
     * brought to front so it covers the other stacked layouts. An unknown key throws COMException.
     */
    private void setMode(String mode) throws COMException{
        int[] wins = (int[])windows.get(mode);
        if(wins != null) {
            currentWindows= wins;
            int res=0;
            for(int j = 0; j < currentWindows.length; j++) {
                // windows beyond the number of cameras are left without a camera
                if(cameras.length > j) {
                    res = getControl().SetCamera(cameras[j],(short)connection, currentWindows[j]);
                    logger.debug("Set "+toString(j)+" => result = "+res);
                } else {
                    logger.debug("Set "+toString(j));
                }
            }
            for(int j = 0; j < currentWindows.length; j++)
                getControl().BringWindowToFront(currentWindows[j]);
            
        } else {
            throw new COMException("Mode "+mode+" not available, must be one of 1x1, 2x2, 3x3, 4x4");
        }
    }
    
    /**
     * The callbacks from here on implement _DLinearisEvents; apart from OnConnection and
     * CamerasReceived they only log or do nothing.
     */
    public void WatchDog(Object srcObj, int _connection) throws COMException{
    }
    
    public void SetupError(Object srcObj, int _connection) throws COMException{
        logger.debug("------->  SetupError");
    }
    
    public void Click(Object srcObj) throws COMException{
        logger.debug("-------> Click");
        System.out.println(" CLICK  ");
    }
    
    public void OnVideoError(Object srcObj, int _error) throws COMException{
        logger.debug("------->  OnVideoError");
    }
    
    /**
     * Fired by the control after connect. It applies the stored layout, then, for camera i, a
     * nonzero timestamp starts playback of window i at that time. Otherwise an internal value
     * other than -1 selects a preset (type 0) or starts a tour (type 1) at the camera's internal
     * address, and other types do nothing.
     */
    public void CamerasReceived(Object srcObj, String _names, int _position) throws COMException {
        logger.debug("------->  CamerasReceived from "+srcObj+", pos="+_position+""+", names="+_names);
        
        // setta la modalita' iniziale
        setMode(mode);
        // setMode above must run first, because playTimestamp reads currentWindows, which setMode
        // assigns.
        for (int i=0;i<Vcrcameras.length;i++){
            long timestamp=Vcrcameras[i].getTimestamp();
            int address=Vcrcameras[i].getCameraInternalAddress();
            if (timestamp != 0L ){
                Date d =new Date(timestamp);
                logger.info("Set mode timestamp "+d+" for "+toString(i));
                playTimestamp(i,d);
            }else{
                 int value=Vcrcameras[i].getInternalValue();
                if (value != -1)
                    switch (Vcrcameras[i].getType()){
                        case 0:
                            logger.info("Set mode preset "+(value+1)+" for "+toString(i));
                            selectPresetDome(value, address);
                            break;
                        case 1:
                            logger.info("Set mode tour "+(value+1)+" for "+toString(i));
                            selectTourDome(value, address, 1);
                            break;
                        default :
                            break;
                    }
            }
        }
	
        // Image delivery is enabled only after every window is positioned; fullyInit is set last,
        // so it stays false if any earlier step throws.
        getControl().SendImages(connection,1);
        
        fullyInit = true;
    }
    
    /**
     * Restarts window j, waits 200 ms, then lets playRecording stop, play and seek again; the
     * calling thread is blocked for each camera handled this way. An interrupt is only printed,
     * and the seek still runs.
     */
    private void playTimestamp(int j,Date d) throws COMException{
        logger.info("Play timestamp mode: "+toString(j)+ ", date "+d);
        stop(j);
        play(j);
        try {
            Thread.sleep(200);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
       playRecording(j,d);
    }
    
    public void PauseEvent(Object srcObj) throws COMException{
        logger.debug("------->  PauseEvent");
    }
    
    public void BlockingEvent(Object srcObj, int _blocking) throws COMException{
        logger.debug("------->  BlockingEvent");
    }
    
    public void OnCreate(Object srcObj) throws COMException{
        logger.debug("------->  OnCreate");
    }
    
    public void OnDoubleClick(Object srcObj, int _window) throws COMException{
        logger.debug("------->  OnDoubleClick, window="+_window);
    }
    
    public void OnAux(Object srcObj, int _numAux, int _status, int _connection) throws COMException{
        logger.debug("------->  OnAux");
    }
    
    /**
     * Stores the status, shows a modal dialog for any status but 1, with a message chosen by code
     * (0 and 2-7 have their own, others the generic one), and forwards to the handler only after
     * the dialog closes.
     */
    public void OnConnection(Object srcObj, int _status, int _connection) throws COMException{
        logger.debug("------->  OnConnection");
        logger.info("Connessione: status="+_status+", connection="+_connection+", src obj="+srcObj);
        connected=_status;
        String errMsg="";
        switch(_status){
            case 0: errMsg = "Disconnesso dal Server"; break;
            case 2: errMsg = "Impossibile trovare il Server"; break;
            case 3: errMsg = "Nome utente o Password non validi"; break;
            case 4: errMsg = "Licenza errata o mancante"; break;
            case 5: errMsg = "Client in lista nera"; break;
            case 6: errMsg = "Versione setup errata"; break;
            case 7: errMsg = "Troppi utenti connessi"; break;
            default: errMsg = "Errore generico in connessione";
        }
        if(_status != 1) {
            JOptionPane.showMessageDialog(parent, errMsg, "Attenzione", JOptionPane.ERROR_MESSAGE);
            logger.info("Errore in connessione : " + errMsg);
        }
        if (handler != null){
            handler.onConnection(srcObj, _status, _connection);
        }
    }
    
    public void OnBuffering(Object srcObj, int _value, int _connection) throws COMException{
        logger.debug("------->  OnBuffering");
    }
    
    public void OnAlarm(Object srcObj, int _numAlarm, int _status, int _connection) throws COMException{
        logger.debug("------->  OnAlarm");
    }
    
    public void OnCameraChanged(Object srcObj, int _camera, int _connection) throws COMException{
        logger.debug("------->  OnCameraChanged");
    }
    
    public void OnAuxAlarmStatus(Object srcObj, int _status, int _connection) throws COMException{
        logger.debug("------->  OnAuxAlarmStatus");
    }
    
    public void OnDomesStatus(Object srcObj, int _cameras, int _connection) throws COMException{
        logger.debug("------->  OnDomesStatus");
    }
    
    public void OnDarkening(Object srcObj, int _camera, int _status, int _connection) throws COMException{
        logger.debug("------->  OnDarkening");
    }
    
    public void OnAlarmsAvailable(Object srcObj, ObjectRef _status, int _connection) throws COMException{
        logger.debug("------->  OnAlarmsAvailable");
    }
    
    public void OnPlayStatus(Object srcObj, int _status, int _connection) throws COMException{
        logger.debug("------->  OnPlayStatus");
    }
    
    public void OnRecording(Object srcObj, int _camera, int _status, int _connection) throws COMException{
        logger.debug("------->  OnRecording");
    }
    
    public void OnAuxAlarmStatusEx(Object srcObj, ObjectRef _status, int _connection) throws COMException{
        logger.debug("------->  OnAuxAlarmStatusEx");
    }
    
    public void OnDateSync(Object srcObj,int _hour, int _min, int _sec, int _day, int _month, int _year, int _connection) throws COMException{
        logger.debug("------->  OnDateSync ("+_day+"/"+_month+"/"+_year+"  "+_hour+":"+_min+":"+_sec+")");
    }
    
    public void OnLoadingLocalPlay(Object srcObj, int _status) throws COMException{
        logger.debug("------->  OnLoadingLocalPlay");
    }
    
    public void AudioChannelsOn(Object srcObj, int _connection, int _channels, int _camera) throws COMException{
        logger.debug("------->  AudioChannelsOn");
    }
    
    public void OnCamerasDisconnected(Object srcObj, int _status, int _connection) throws COMException{
        logger.debug("OnCamerasDisconnected: srcObj="+srcObj+", status="+_status);
    }
    
    /**
     * Only the status is logged; window and date are ignored.
     */
    public void OnStreamInfo(Object srcObj, int window, ObjectRef date, int status) throws COMException{
        logger.debug("------->  OnStreamInfo"+status);
    }
    
    public void OnChannelsAudioAvailable(Object srcObj, int _status, int _connection) throws COMException{
        logger.debug("------->  OnChannelsAudioAvailable");
    }
    
    public void OnAuxAvailable(Object srcObj, int _status, int _connection) throws COMException{
        logger.debug("------->  OnAuxAvailable");
    }
    
    public void OnFindData(Object srcObj, int connection, int camera, ObjectRef info, int countIntervals, ObjectRef data, int finished) throws COMException{
        logger.debug("------->  OnFindData");
    }
    
    public void OnCamerasTooLarge(Object srcObj, int _status, int _connection) throws COMException{
    }
    
    public void OnSectorsAvailable(Object srcObj, ObjectRef _status, int _connection) throws COMException{
        logger.debug("------->  OnSectorsAvailable");
    }
    
    /**
     * Logs the window, status and reason codes for diagnosis; no state changes.
     */
    public void OnWinStatusChange(Object srcObj, int _window, int _status, int _reason) throws COMException{
        logger.debug("------->  OnWinStatusChange "+_window+" - "+_status+" - "+_reason);
    }
    
    public void OnAuxAvailableEx(Object srcObj, ObjectRef _status, int _size, int _connection) throws COMException{
    }
    
    public void OnAuxStatus(Object srcObj, ObjectRef _status, int _size, int _connection) throws COMException{
    }
    
    public void OnAlarmStatus(Object srcObj, ObjectRef _status, int _size, int _connection) throws COMException{
    }
    
    public void OnStreamImage(Object srcObj, int window, ObjectRef buffer, int size, int iType, ObjectRef info, int sizeInfo) throws COMException{
    }
    
    /**
     * The camera number goes straight to the control with the shared connection; the log shows it
     * 1-based. The other dome methods below follow the same pattern.
     */
    public void MoveDome(int _xSpeed, int _ySpeed, int _camera) throws COMException {
        getControl().MoveDome(_xSpeed, _ySpeed, _camera,connection);
        logger.debug("Movimento camera "+(_camera+1)+" (x,y)-->("+_xSpeed+","+_ySpeed+")");
    }
    
    public void ZoomDome(int _zoom, int _camera) throws COMException{
        getControl().ZoomDome(_zoom, _camera,connection);
        logger.debug("Zoom su camera "+(_camera+1)+" Fattore-->("+_zoom+")");
    }
    
    public void IrisDome(int _iris, int _camera) throws COMException{
        getControl().IrisDome(_iris, _camera,connection);
        logger.debug("Iris su camera "+(_camera+1)+" Fattore-->("+_iris+")");
    }
    
    public void FocusDome(int _focus, int _camera) throws COMException{
        getControl().FocusDome(_focus, _camera,connection);
        logger.debug("Focus su camera "+(_camera+1)+" Fattore-->("+_focus+")");
    }
    
    /**
     * Passes all three values through unchanged; the second argument fills the slot that setMode
     * and disableCameras fill with the connection handle.
     */
    public void SetCamera(short _camera, short position, int window) throws COMException {
        getControl().SetCamera(_camera,position,window);
    }
    
    public void OnExportInfo(Object srcObj, int connection, int streamId, int typeInfo, ObjectRef buffer, int bufferSize) throws COMException{
        logger.debug("------->  OnExportInfo");
    }
    
    public void OnExportData(Object srcObj,  int connection, int streamId, ObjectRef buffer, int bufferSize) throws COMException{
        logger.debug("------->  OnExportData");
    }
    
    public void OnExportStatus(Object srcObj, int connection, int streamId, int status) throws COMException{
        logger.debug("------->  OnExportStatus  "+status+"  -"+streamId+"-"+connection+"--->"+srcObj);
    }
    
    public void OnRecordingMode(Object srcObj, int camera, int sector, int manualRec, int genericRec,int connection) throws COMException{
        logger.debug("------->  OnRecordingMode");
    }
    
    public void OnAlarmEx(Object srcObj,int connection, int alarmId, int alarmType, String alarmDescription, String conditionsDescription, String conditionsStatus, int alarmStatus, ObjectRef serverDate) throws COMException{
        logger.debug("------->  OnAlarmEx");
    }
    
    public void OnNeedCertificate(Object srcObj, ObjectRef buffer, int size, int connection) throws COMException{
        logger.debug("------->  OnNeedCertificate");
    }
    
    public void OnSetPriorityCamera(Object srcObj, int connection, int camera) throws COMException{
        logger.debug("------->  OnSetPriorityCamera");
    }
    
    public void OnReceiveSerialPacket(Object srcObj, int connection, int serialId, Object buffer ) throws COMException{
        logger.debug("------->  OnReceiceSerialPacket");
    }
    
    public void OnCameraAuxAvailable(Object srcObj, ObjectRef status, int size, int connection) throws COMException{
        logger.debug("------->  OnCameraAuxAvailable");
    }
    
    public void OnCameraAuxStatus(Object srcObj, ObjectRef status, int size, int connection) throws COMException{
        logger.debug("------->  OnCameraAuxStatus");
    }
    
    public void OnCameraAux(Object srcObj, int camera, int aux, int status, int connection) throws COMException{
        logger.debug("------->  OnCameraAux");
    }
    
    public void ConvertImageToBitmap(long[] _destBuffer, Date _date, int _numSector, int _numCamera, int window) {
    }
    
    /**
     * Builds a 1-based label; with cameras {4,7}, index 1 gives "window 2 [camera 8]" and index 2
     * gives "window 3 [no camera]".
     */
    private String toString(int index) {
        return "window "+(index+1)+" ["+(cameras.length <= index ? "no camera" : ("camera "+(cameras[index] +1)))+"]";
    }

    /**
     * These overloads take IntegerRef where the earlier ones take ObjectRef; all of them have
     * empty bodies, while most ObjectRef versions log.
     */
    public void OnAlarmAvailableEx(Object srcObj, ObjectRef _status, int _size, int _connection) throws COMException {
    }

    public void OnExportTIData(Object srcObj, int connection, int streamId, ObjectRef buffer, int bufferSize) throws COMException {
    }

    public void OnNeedCertificatePlay(Object srcObj, ObjectRef buffer, int size, int connection) throws COMException {
    }

    public void OnAlarmAvailableEx(Object srcObj, IntegerRef _status, int _size, int _connection) throws COMException {
    }

    public void OnAlarmEx(Object srcObj, int connection, int alarmId, int alarmType, String alarmDescription, String conditionsDescription, String conditionsStatus, int alarmStatus, IntegerRef serverDate) throws COMException {
    }

    public void OnAlarmStatus(Object srcObj, IntegerRef _status, int _size, int _connection) throws COMException {
    }

    public void OnAuxAvailableEx(Object srcObj, IntegerRef _status, int _size, int _connection) throws COMException {
    }

    public void OnAuxStatus(Object srcObj, IntegerRef _status, int _size, int _connection) throws COMException {
    }

    public void OnCameraAuxAvailable(Object srcObj, IntegerRef status, int size, int connection) throws COMException {
    }

    public void OnCameraAuxStatus(Object srcObj, IntegerRef status, int size, int connection) throws COMException {
    }

    public void OnExportData(Object srcObj, int connection, int streamId, IntegerRef buffer, int bufferSize) throws COMException {
    }

    public void OnExportInfo(Object srcObj, int connection, int streamId, int typeInfo, IntegerRef buffer, int bufferSize) throws COMException {
    }

    public void OnExportTIData(Object srcObj, int connection, int streamId, IntegerRef buffer, int bufferSize) throws COMException {
    }

    public void OnFindData(Object srcObj, int connection, int camera, IntegerRef info, int countIntervals, IntegerRef data, int finished) throws COMException {
    }

    public void OnNeedCertificate(Object srcObj, IntegerRef buffer, int size, int connection) throws COMException {
    }

    public void OnNeedCertificatePlay(Object srcObj, IntegerRef buffer, int size, int connection) throws COMException {
    }

    public void OnSectorsAvailable(Object srcObj, IntegerRef _status, int _connection) throws COMException {
    }

    public void OnStreamImage(Object srcObj, int window, IntegerRef buffer, int size, int iType, IntegerRef info, int sizeInfo) throws COMException {
    }

    public void OnStreamInfo(Object srcObj, int window, IntegerRef date, int status) throws COMException {
    }


}
