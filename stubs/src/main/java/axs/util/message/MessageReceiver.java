// Stand-in for axs.util.message.MessageReceiver of the maker's library, outside this project.
package axs.util.message;

public class MessageReceiver {
}
