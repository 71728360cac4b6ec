// Stand-in for axs.db.types.xpoint.XPointTouchGraphicSettings of the maker's library, outside this project: the screen layout of a touch XPoint terminal.
package axs.db.types.xpoint;

import java.io.Serializable;

public class XPointTouchGraphicSettings implements Serializable {

	private static final long serialVersionUID = 1L;

	public enum ButtonSize {
		SMALL,
		MEDIUM,
		LARGE;

		public byte getIndex() {
			return (byte) ordinal();
		}

		public static ButtonSize forIndex(byte index, ButtonSize defaultValue) {
			ButtonSize[] values = values();
			return index >= 0 && index < values.length ? values[index] : defaultValue;
		}
	}

	public enum TimeFormat {
		HOUR_MINUTE,
		HOUR_MINUTE_SECOND;

		public byte getIndex() {
			return (byte) ordinal();
		}

		public static TimeFormat forIndex(byte index, TimeFormat defaultValue) {
			TimeFormat[] values = values();
			return index >= 0 && index < values.length ? values[index] : defaultValue;
		}
	}

	public enum TimeIdlePlacement {
		UP,
		DOWN;

		public byte getIndex() {
			return (byte) ordinal();
		}

		public static TimeIdlePlacement forIndex(byte index, TimeIdlePlacement defaultValue) {
			TimeIdlePlacement[] values = values();
			return index >= 0 && index < values.length ? values[index] : defaultValue;
		}
	}

	private int sessionMessageTimeout = 5;
	private int inactivityTimeout = 30;
	private int volume = 100;
	private ButtonSize buttonSize = ButtonSize.MEDIUM;
	private TimeFormat timeFormat = TimeFormat.HOUR_MINUTE_SECOND;
	private TimeIdlePlacement timeIdlePlacement = TimeIdlePlacement.UP;
	private int backgroundImageId;
	private String transitMessage;
	private boolean onBatteryMessageEnabled;
	private boolean slowVideoEnabled;

	public int getSessionMessageTimeout() {
		return sessionMessageTimeout;
	}

	public void setSessionMessageTimeout(int sessionMessageTimeout) {
		this.sessionMessageTimeout = sessionMessageTimeout;
	}

	public int getInactivityTimeout() {
		return inactivityTimeout;
	}

	public void setInactivityTimeout(int inactivityTimeout) {
		this.inactivityTimeout = inactivityTimeout;
	}

	public int getVolume() {
		return volume;
	}

	public void setVolume(int volume) {
		this.volume = volume;
	}

	public ButtonSize getButtonSize() {
		return buttonSize;
	}

	public void setButtonSize(ButtonSize buttonSize) {
		this.buttonSize = buttonSize;
	}

	public TimeFormat getTimeFormat() {
		return timeFormat;
	}

	public void setTimeFormat(TimeFormat timeFormat) {
		this.timeFormat = timeFormat;
	}

	public TimeIdlePlacement getTimeIdlePlacement() {
		return timeIdlePlacement;
	}

	public void setTimeIdlePlacement(TimeIdlePlacement timeIdlePlacement) {
		this.timeIdlePlacement = timeIdlePlacement;
	}

	public int getBackgroundImageId() {
		return backgroundImageId;
	}

	public void setBackgroundImageId(int backgroundImageId) {
		this.backgroundImageId = backgroundImageId;
	}

	public String getTransitMessage() {
		return transitMessage;
	}

	public void setTransitMessage(String transitMessage) {
		this.transitMessage = transitMessage;
	}

	public boolean isOnBatteryMessageEnabled() {
		return onBatteryMessageEnabled;
	}

	public void setOnBatteryMessageEnabled(boolean onBatteryMessageEnabled) {
		this.onBatteryMessageEnabled = onBatteryMessageEnabled;
	}

	public boolean isSlowVideoEnabled() {
		return slowVideoEnabled;
	}

	public void setSlowVideoEnabled(boolean slowVideoEnabled) {
		this.slowVideoEnabled = slowVideoEnabled;
	}
}
