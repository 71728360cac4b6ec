// Stand-in for axs.xpoint.common.control.internal.ExternalCommandResult, the exit code of an external command run by a terminal.
package axs.xpoint.common.control.internal;

public class ExternalCommandResult {

	private final int result;

	public ExternalCommandResult(int result) {
		this.result = result;
	}

	public int getResult() {
		return result;
	}
}
