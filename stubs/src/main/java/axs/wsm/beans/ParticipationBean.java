// Stand-in for axs.wsm.beans.ParticipationBean of the maker's library, outside this project: a user's participation in a meeting.
package axs.wsm.beans;

import java.util.Date;

public class ParticipationBean extends ExtCoreBean {

	private int meetingId;
	private int humanUserId;
	private short humanUserType;
	private Date dateCheckIn;

	public ParticipationBean() {
		setType((short) 139);
	}

	public int getMeetingId() {
		return meetingId;
	}

	public void setMeetingId(int meetingId) {
		this.meetingId = meetingId;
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

	public Date getDateCheckIn() {
		return dateCheckIn;
	}

	public void setDateCheckIn(Date dateCheckIn) {
		this.dateCheckIn = dateCheckIn;
	}
}
