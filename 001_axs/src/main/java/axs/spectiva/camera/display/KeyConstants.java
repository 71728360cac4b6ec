/*
 * Collects the action-command strings the control buttons carry, so the frame receiving their
 * mouse events can tell them apart. Panels such as MoveJPanel and VideoJPanel set matching literal
 * strings rather than referring to these constants, so a change here must be mirrored there.
 */
package axs.spectiva.camera.display;

public interface KeyConstants
{
	public final static String ZOOM_PLUS = "Z_+";
	public final static String ZOOM_MINUS = "Z_-";
	
	public final static String IRIS_PLUS = "I_+";
	public final static String IRIS_MINUS = "I_-";

	public final static String FOCUS_PLUS = "F_+";
	public final static String FOCUS_MINUS = "F_-";
	
	public final static String MOVE_UL = "M_UL";
	public final static String MOVE_UP = "M_UP";
	public final static String MOVE_UR = "M_UR";
	public final static String MOVE_R = "M_R";
	public final static String MOVE_DR = "M_DR";
	public final static String MOVE_DOWN = "M_D";
	public final static String MOVE_DL = "M_DL";
	public final static String MOVE_L = "M_L";
	
	/**
	 * Numbered commands append a zero-based index to these prefixes; for example, the second tour
	 * button carries TOUR_1 and the camera button labelled 4 carries CC_3.
	 */
	public final static String CHANGE_CAMERA_PREFIX = "CC_";
	public final static String CHANGE_PRESET_PREFIX = "PRESET_";
	public final static String CHANGE_TOUR_PREFIX = "TOUR_";
	public final static String CHANGE_GRID_PREFIX = "G_";
	
	public final static String CHANGE_GRID_1X1 = "G_1x1";
	public final static String CHANGE_GRID_2X2 = "G_2x2";
	public final static String CHANGE_GRID_3X3 = "G_3x3";
	public final static String CHANGE_GRID_4X4 = "G_4x4";
	
	/**
	 * Every playback command starts with P_, just as every grid command starts with G_.
	 */
	public final static String PLAYBACK_PREFIX = "P_";
	public final static String PLAYBACK_REW = "P_REW";
	public final static String PLAYBACK_FFWD = "P_FFWD";
	public final static String PLAYBACK_PLAY = "P_PLAY";
	public final static String PLAYBACK_PAUSE = "P_PAUSE";
	public final static String PLAYBACK_BEGIN = "P_BEGIN";
	public final static String PLAYBACK_END = "P_END";
	public final static String PLAYBACK_LIVE = "P_LIVE";
}
