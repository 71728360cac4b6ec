// Stand-in for axs.client.http.HttpClientSingleton of the maker's library, outside this project.
package axs.client.http;

public class HttpClientSingleton {
}
