// Stand-in for axs.wsm.data.query.ParticipationFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class ParticipationFilter extends Filter {

	private static final long serialVersionUID = 1L;

	private int humanUserId;
	private short humanUserType;
	private int meetingId;

	public ParticipationFilter() {
		super((short) 165);
	}

	public int getHumanUserId() {
		return humanUserId;
	}

	public void setHumanUserId(int humanUserId) {
		this.humanUserId = humanUserId;
	}

	public short getHumanUserType() {
		return humanUserType;
	}

	public void setHumanUserType(short humanUserType) {
		this.humanUserType = humanUserType;
	}

	public int getMeetingId() {
		return meetingId;
	}

	public void setMeetingId(int meetingId) {
		this.meetingId = meetingId;
	}
}
