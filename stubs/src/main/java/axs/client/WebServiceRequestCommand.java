// Stand-in for axs.client.WebServiceRequestCommand, the command that has the AXS server call a web service client.
package axs.client;

import java.util.ArrayList;
import java.util.List;

public class WebServiceRequestCommand extends BeanCommand {

	private static final long serialVersionUID = 1L;

	private final String clientClass;
	private final String method;
	private final ArrayList<Object> parameters;

	public WebServiceRequestCommand(String clientClass, String method, List<Object> parameters) {
		super((byte) 70);
		this.clientClass = clientClass;
		this.method = method;
		this.parameters = parameters == null ? new ArrayList<Object>() : new ArrayList<Object>(parameters);
	}

	public String getClientClass() {
		return clientClass;
	}

	public String getMethod() {
		return method;
	}

	public List<Object> getParameters() {
		return parameters;
	}
}
