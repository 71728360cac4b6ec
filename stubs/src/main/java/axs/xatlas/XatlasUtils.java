// Stand-in for axs.xatlas.XatlasUtils, helpers over the entities and criteria queries of the AXS server.
package axs.xatlas;

public class XatlasUtils {

	public static Class beanType2Entity(short beanType) {
		switch (beanType) {
			case 1:
			case 2:
			case 6:
			case 7:
				return Gate.class;
			case 5:
			case 72:
			case 137:
				return Xpoint.class;
			case 9:
				return Reason.class;
			case 15:
				return Profile.class;
			case 16:
				return Visibility.class;
			case 17:
				return Layer.class;
			case 18:
				return Operator.class;
			case 28:
				return InternalUser.class;
			case 29:
				return ExternalUser.class;
			case 30:
				return Vehicle.class;
			case 32:
				return Reader.class;
			case 33:
				return Visitor.class;
			case 36:
				return DisplayReader.class;
			case 47:
				return Card.class;
			case 49:
				return AbstractTransaction.class;
			case 50:
				return AbstractEvent.class;
			case 51:
				return Visit.class;
			case 68:
				return AbstractLogEvent.class;
			case 125:
				return OperatorJournalInterface.class;
			case 133:
				return Participant.class;
			case 142:
				return LegacyDevice.class;
			case 143:
				return NetDevice.class;
			case 144:
				return FdIox.class;
			case 189:
				return Reservation.class;
			default:
				return null;
		}
	}

	public static String toString(Object criteria) {
		return String.valueOf(criteria);
	}
}
