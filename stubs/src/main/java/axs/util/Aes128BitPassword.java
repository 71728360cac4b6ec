// Stand-in for axs.util.Aes128BitPassword of the maker's library, outside this project: an AES-128 key password with its reset period.
package axs.util;

public class Aes128BitPassword extends ExtDbType {

	private static final long serialVersionUID = 1L;

	private boolean enabled;
	private TimeField reset = new TimeField();
	private String password;

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public TimeField getReset() {
		return reset;
	}

	public void setReset(TimeField reset) {
		this.reset = reset;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
