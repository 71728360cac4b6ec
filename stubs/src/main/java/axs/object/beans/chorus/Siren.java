// Stand-in for axs.object.beans.chorus.Siren of the maker's library, outside this project: a siren sounding at a time of day on working, pre-holiday and holiday days.
package axs.object.beans.chorus;

import java.io.Serializable;

public class Siren implements Serializable {

	private static final long serialVersionUID = 1L;

	private String time = "00:00";
	private byte length;
	private boolean working;
	private boolean prefestive;
	private boolean holyday;

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public byte getHour() {
		return Byte.parseByte(time.split(":")[0].trim());
	}

	public byte getMinute() {
		String[] parts = time.split(":");
		return parts.length > 1 ? Byte.parseByte(parts[1].trim()) : 0;
	}

	public byte getLength() {
		return length;
	}

	public void setLength(byte length) {
		this.length = length;
	}

	public boolean isWorking() {
		return working;
	}

	public void setWorking(boolean working) {
		this.working = working;
	}

	public boolean isPrefestive() {
		return prefestive;
	}

	public void setPrefestive(boolean prefestive) {
		this.prefestive = prefestive;
	}

	public boolean isHolyday() {
		return holyday;
	}

	public void setHolyday(boolean holyday) {
		this.holyday = holyday;
	}
}
