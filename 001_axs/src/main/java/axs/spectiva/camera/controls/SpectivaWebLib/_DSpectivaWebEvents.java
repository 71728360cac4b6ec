/*
 * Callback interface for the events of a COM control reached through the jawin library: an
 * implementation receives each event as a method call whose first argument is the source object,
 * and any method may throw COMException. Many callbacks also carry an int for the connection, but
 * its position varies from method to method, so argument order must be checked per method. Larger
 * payloads arrive as jawin ObjectRef references, often paired with an int size.
 */
package axs.spectiva.camera.controls.SpectivaWebLib;

import com.develop.jawin.COMException;
import com.develop.jawin.ObjectRef;

public interface _DSpectivaWebEvents {

	public void WatchDog(Object srcObj, int _connection) throws COMException;

	public void SetupError(Object srcObj, int _connection) throws COMException;

	/**
	 * Click, PauseEvent and OnCreate carry nothing beyond the source object.
	 */
	public void Click(Object srcObj) throws COMException;

	public void OnVideoError(Object srcObj, int _error) throws COMException;

	/**
	 * Camera names arrive as one String together with a position int, not as a collection.
	 */
	public void CamerasReceived(Object srcObj, String _names, int _position) throws COMException;

	public void PauseEvent(Object srcObj) throws COMException;

	public void BlockingEvent(Object srcObj, int _blocking) throws COMException;

	public void OnCreate(Object srcObj) throws COMException;

	public void OnDoubleClick(Object srcObj, int _window) throws COMException;

	public void OnAux(Object srcObj, int _numAux, int _status, int _connection) throws COMException;

	public void OnConnection(Object srcObj, int _status, int _connection) throws COMException;

	public void OnBuffering(Object srcObj, int _value, int _connection) throws COMException;

	public void OnAlarm(Object srcObj, int _numAlarm, int _status, int _connection) throws COMException;

	public void OnCameraChanged(Object srcObj, int _camera, int _connection) throws COMException;

	public void OnAuxAlarmStatus(Object srcObj, int _status, int _connection) throws COMException;

	public void OnDomesStatus(Object srcObj, int _cameras, int _connection) throws COMException;

	public void OnDarkening(Object srcObj, int _camera, int _status, int _connection) throws COMException;

	public void OnAlarmsAvailable(Object srcObj, ObjectRef _status, int _connection) throws COMException;

	public void OnPlayStatus(Object srcObj, int _status, int _connection) throws COMException;

	public void OnRecording(Object srcObj, int _camera, int _status, int _connection) throws COMException;

	public void OnAuxAlarmStatusEx(Object srcObj, ObjectRef _status, int _connection) throws COMException;

	/**
	 * A clock value arrives as six separate ints, from hour to year, followed by the connection.
	 */
	public void OnDateSync(Object srcObj, int _hour, int _min, int _sec, int _day, int _month, int _year, int _connection) throws COMException;

	public void OnLoadingLocalPlay(Object srcObj, int _status) throws COMException;

	/**
	 * Here the connection comes first, before the channel count and the camera.
	 */
	public void AudioChannelsOn(Object srcObj, int _connection, int _channels, int _camera) throws COMException;

	public void OnCamerasDisconnected(Object srcObj, int _status, int _connection) throws COMException;

	public void OnStreamInfo(Object srcObj, int window, ObjectRef date, int status) throws COMException;

	public void OnChannelsAudioAvailable(Object srcObj, int _status, int _connection) throws COMException;

	public void OnAuxAvailable(Object srcObj, int _status, int _connection) throws COMException;

	/**
	 * Search results arrive with an interval count, two ObjectRef payloads and an int named
	 * finished, with connection and camera leading.
	 */
	public void OnFindData(Object srcObj, int connection, int camera, ObjectRef info, int countIntervals, ObjectRef data, int finished) throws COMException;

	public void OnCamerasTooLarge(Object srcObj, int _status, int _connection) throws COMException;

	public void OnSectorsAvailable(Object srcObj, ObjectRef _status, int _connection) throws COMException;

	public void OnWinStatusChange(Object srcObj, int _window, int _status, int _reason) throws COMException;

	public void OnAuxAvailableEx(Object srcObj, ObjectRef _status, int _size, int _connection) throws COMException;

	public void OnAuxStatus(Object srcObj, ObjectRef _status, int _size, int _connection) throws COMException;

	public void OnAlarmStatus(Object srcObj, ObjectRef _status, int _size, int _connection) throws COMException;

	/**
	 * Image data comes as an ObjectRef buffer with its size and a type int, plus a second
	 * ObjectRef with its own size.
	 */
	public void OnStreamImage(Object srcObj, int window, ObjectRef buffer, int size, int iType, ObjectRef info, int sizeInfo) throws COMException;

	/**
	 * The three export callbacks share connection and streamId as their leading ints; info, data
	 * or status follows per call.
	 */
	public void OnExportInfo(Object srcObj, int connection, int streamId, int typeInfo, ObjectRef buffer, int bufferSize) throws COMException;

	public void OnExportData(Object srcObj, int connection, int streamId, ObjectRef buffer, int bufferSize) throws COMException;

	public void OnExportStatus(Object srcObj, int connection, int streamId, int status) throws COMException;

	public void OnRecordingMode(Object srcObj, int camera, int sector, int manualRec, int genericRec, int connection) throws COMException;

	/**
	 * The richest alarm callback: ids, type, three description strings, a status and a server date
	 * passed as an ObjectRef.
	 */
	public void OnAlarmEx(Object srcObj, int connection, int alarmId, int alarmType, String alarmDescription, String conditionsDescription, String conditionsStatus, int alarmStatus, ObjectRef serverDate) throws COMException;

	public void OnNeedCertificate(Object srcObj, ObjectRef buffer, int size, int connection) throws COMException;

	public void OnSetPriorityCamera(Object srcObj, int connection, int camera) throws COMException;

	/**
	 * Unlike the other payload callbacks, this buffer is typed Object rather than ObjectRef.
	 */
	public void OnReceiveSerialPacket(Object srcObj, int connection, int serialId, Object buffer) throws COMException;

	public void OnCameraAuxAvailable(Object srcObj, ObjectRef status, int size, int connection) throws COMException;

	public void OnCameraAuxStatus(Object srcObj, ObjectRef status, int size, int connection) throws COMException;

	public void OnCameraAux(Object srcObj, int camera, int aux, int status, int connection) throws COMException;

	public void OnAlarmAvailableEx(Object srcObj, ObjectRef _status, int _size, int _connection) throws COMException;

	public void OnExportTIData(Object srcObj, int connection, int streamId, ObjectRef buffer, int bufferSize) throws COMException;

	public void OnNeedCertificatePlay(Object srcObj, ObjectRef buffer, int size, int connection) throws COMException;
}
