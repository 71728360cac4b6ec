// Stand-in for axs.xatlas.types.UserSex, the sex of a user.
package axs.xatlas.types;

public enum UserSex {
	MALE("M"),
	FEMALE("F");

	private final String sex;

	private UserSex(String sex) {
		this.sex = sex;
	}

	public String getSexAsString() {
		return sex;
	}
}
