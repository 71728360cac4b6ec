// Stand-in for axs.client.UserSelectionCommand, the command on the random selection of a user.
package axs.client;

public class UserSelectionCommand extends BeanCommand {

	private static final long serialVersionUID = 1L;

	public enum Subcommand {
		FORCE_SELECTION
	}

	private final int userId;
	private final Subcommand subcommand;

	public UserSelectionCommand(int userId, Subcommand subcommand) {
		super((byte) 110);
		this.userId = userId;
		this.subcommand = subcommand;
	}

	public int getUserId() {
		return userId;
	}

	public Subcommand getSubcommand() {
		return subcommand;
	}
}
