/*
 * Forwards named calls to any control object by reflection. Each public method boxes its arguments
 * into an array in parameter order and passes it, with its own name, to invoke. invoke finds a
 * public method on the control with that name and argument count, then calls it. The int-returning
 * calls pass the result through toInt, and every reflection failure becomes a COMException, so
 * callers handle one exception type. The control is the only state kept, so this class imposes no
 * call order.
 */
package axs.spectiva.camera.controls.linearis.WTECHLib;

import com.develop.jawin.COMException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class _DLinearis {

	/**
	 * The target of every call, fixed at construction and never null because the constructor
	 * rejects null.
	 */
	private final Object control;

	public _DLinearis(Object control) throws COMException {
		// Rejecting null here keeps invoke free of a null check; otherwise control.getClass()
		// would throw NullPointerException instead of COMException.
		if (control == null) {
			throw new COMException("No control to dispatch to");
		}
		this.control = control;
	}

	public void addEventListener(Class eventsClass, Object listener) throws COMException {
		// The type check runs before dispatch, so a listener of the wrong type never reaches the
		// control.
		if (!eventsClass.isInstance(listener)) {
			throw new COMException(listener + " does not implement " + eventsClass.getName());
		}
		invoke("addEventListener", new Object[] { eventsClass, listener });
	}

	/**
	 * Method.invoke unwraps these boxed values and widens them where needed; a Short fits a short
	 * or int parameter, and a type it cannot convert throws IllegalArgumentException, reported
	 * below as a COMException.
	 */
	public int Connect(String user, String pwd, String server, int delta, short frameRefresh, short bitRate) throws COMException {
		return toInt(invoke("Connect", new Object[] { user, pwd, server, Integer.valueOf(delta), Short.valueOf(frameRefresh), Short.valueOf(bitRate) }));
	}

	public void Disconnect(int connection) throws COMException {
		invoke("Disconnect", new Object[] { Integer.valueOf(connection) });
	}

	public void Play(int window) throws COMException {
		invoke("Play", new Object[] { Integer.valueOf(window) });
	}

	public void Stop(int window) throws COMException {
		invoke("Stop", new Object[] { Integer.valueOf(window) });
	}

	public void PlayRew(int window, int speed) throws COMException {
		invoke("PlayRew", new Object[] { Integer.valueOf(window), Integer.valueOf(speed) });
	}

	public void PlayFfw(int window, int speed) throws COMException {
		invoke("PlayFfw", new Object[] { Integer.valueOf(window), Integer.valueOf(speed) });
	}

	public void PlayBegin(int window) throws COMException {
		invoke("PlayBegin", new Object[] { Integer.valueOf(window) });
	}

	public void PlayEnd(int window) throws COMException {
		invoke("PlayEnd", new Object[] { Integer.valueOf(window) });
	}

	public void PlayStill(int window) throws COMException {
		invoke("PlayStill", new Object[] { Integer.valueOf(window) });
	}

	/**
	 * The array order is the order the target receives: window, then year, month, day, hour,
	 * minute, second.
	 */
	public void PlayFindT(int window, int year, int month, int day, int hour, int minute, int second) throws COMException {
		invoke("PlayFindT", new Object[] { Integer.valueOf(window), Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day), Integer.valueOf(hour), Integer.valueOf(minute), Integer.valueOf(second) });
	}

	public void DeltaTransmission(int enabled, int connection) throws COMException {
		invoke("DeltaTransmission", new Object[] { Integer.valueOf(enabled), Integer.valueOf(connection) });
	}

	public void ChangeResolutionWin(int quality, int window) throws COMException {
		invoke("ChangeResolutionWin", new Object[] { Integer.valueOf(quality), Integer.valueOf(window) });
	}

	public void SelectTourDome(int tour, int camera, int connection, int startStop) throws COMException {
		invoke("SelectTourDome", new Object[] { Integer.valueOf(tour), Integer.valueOf(camera), Integer.valueOf(connection), Integer.valueOf(startStop) });
	}

	public void SelectPresetDome(int preset, int camera, int connection) throws COMException {
		invoke("SelectPresetDome", new Object[] { Integer.valueOf(preset), Integer.valueOf(camera), Integer.valueOf(connection) });
	}

	public int SetCamera(short camera, short connection, int window) throws COMException {
		return toInt(invoke("SetCamera", new Object[] { Short.valueOf(camera), Short.valueOf(connection), Integer.valueOf(window) }));
	}

	/**
	 * toInt accepts any Number, so a control returning Short 3 or Long 3 gives 3 here; a null or
	 * String result throws instead.
	 */
	public int CreateGrid(short columns, short rows) throws COMException {
		return toInt(invoke("CreateGrid", new Object[] { Short.valueOf(columns), Short.valueOf(rows) }));
	}

	public int CreateWin(short left, short top, short right, short bottom) throws COMException {
		return toInt(invoke("CreateWin", new Object[] { Short.valueOf(left), Short.valueOf(top), Short.valueOf(right), Short.valueOf(bottom) }));
	}

	public void BringWindowToFront(int window) throws COMException {
		invoke("BringWindowToFront", new Object[] { Integer.valueOf(window) });
	}

	public void SendImages(int connection, int enabled) throws COMException {
		invoke("SendImages", new Object[] { Integer.valueOf(connection), Integer.valueOf(enabled) });
	}

	public void MoveDome(int xSpeed, int ySpeed, int camera, int connection) throws COMException {
		invoke("MoveDome", new Object[] { Integer.valueOf(xSpeed), Integer.valueOf(ySpeed), Integer.valueOf(camera), Integer.valueOf(connection) });
	}

	public void ZoomDome(int zoom, int camera, int connection) throws COMException {
		invoke("ZoomDome", new Object[] { Integer.valueOf(zoom), Integer.valueOf(camera), Integer.valueOf(connection) });
	}

	public void IrisDome(int iris, int camera, int connection) throws COMException {
		invoke("IrisDome", new Object[] { Integer.valueOf(iris), Integer.valueOf(camera), Integer.valueOf(connection) });
	}

	public void FocusDome(int focus, int camera, int connection) throws COMException {
		invoke("FocusDome", new Object[] { Integer.valueOf(focus), Integer.valueOf(camera), Integer.valueOf(connection) });
	}

	private static int toInt(Object result) throws COMException {
		// Narrowing uses Number.intValue, so a Long or Double outside int range is truncated, not
		// rejected; null fails instanceof and reaches the exception.
		if (result instanceof Number) {
			return ((Number) result).intValue();
		}
		throw new COMException("Unexpected result " + result);
	}

	private Object invoke(String name, Object[] args) throws COMException {
		// getMethods includes inherited public methods, and the lookup repeats on every call
		// because nothing is cached.
		Method[] methods = control.getClass().getMethods();
		for (int i = 0; i < methods.length; i++) {
			// Matching checks name and argument count only, not parameter types, so among
			// overloads with the same count the first in getMethods order wins, and that order is
			// not fixed.
			if (methods[i].getName().equals(name) && methods[i].getParameterTypes().length == args.length) {
				try {
					return methods[i].invoke(control, args);
				} catch (InvocationTargetException e) {
					// Only the target exception's toString goes into the message; its stack trace
					// is not carried over.
					throw new COMException(name + " failed: " + e.getTargetException());
				} catch (IllegalAccessException e) {
					throw new COMException(name + " not accessible: " + e.getMessage());
				} catch (IllegalArgumentException e) {
					throw new COMException(name + " rejected its arguments: " + e.getMessage());
				}
			}
		}
		// Reached when no public method matches both name and count; a void target gives null from
		// Method.invoke, which the void wrappers ignore but toInt would reject.
		throw new COMException("Control " + control + " has no method " + name);
	}

	public String toString() {
		return "_DLinearis[" + control + "]";
	}
}
