// Stand-in for axs.util.net.pinger.PingSettings of the maker's library, outside this project.
package axs.util.net.pinger;

public class PingSettings {
}
