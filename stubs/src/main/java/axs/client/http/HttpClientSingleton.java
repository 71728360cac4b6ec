// Stand-in for axs.client.http.HttpClientSingleton of the maker's library, outside this project: the client's one shared HTTP client.
package axs.client.http;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.MultiThreadedHttpConnectionManager;

public class HttpClientSingleton {

	private static final HttpClient INSTANCE = new HttpClient(new MultiThreadedHttpConnectionManager());

	public static HttpClient getIstance() {
		return INSTANCE;
	}
}
