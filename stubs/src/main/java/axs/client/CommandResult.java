// Stand-in for axs.client.CommandResult, the outcome of a bean command on the AXS server.
package axs.client;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CommandResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Object result;
	private final Map<String, Object> results;
	private final Throwable exception;

	public CommandResult(Object result, Map<String, ?> results) {
		this.result = result;
		this.results = results == null ? new HashMap<String, Object>() : new HashMap<String, Object>(results);
		this.exception = null;
	}

	public CommandResult(Throwable exception) {
		this.result = null;
		this.results = new HashMap<String, Object>();
		this.exception = exception;
	}

	public Object getResult() {
		return result;
	}

	public Object getResult(String key) {
		return results.get(key);
	}

	public Throwable getException() {
		return exception;
	}

	public boolean hasError() {
		return exception != null;
	}

	@Override
	public String toString() {
		return "CommandResult[result=" + result + ", results=" + results + ", exception=" + exception + "]";
	}
}
