// Stand-in for axs.wsm.descriptor.DescriptorFactory of the maker's library, outside this project: makes the empty descriptor of a bean type.
package axs.wsm.descriptor;

import axs.object.beans.BeanConstants;
import axs.wsm.beans.BeanUtils;

public class DescriptorFactory {

	public static BaseDescriptor create(short type) {
		BaseDescriptor descriptor;
		switch (type) {
		case BeanConstants.ZONE:
			descriptor = new ZoneDescriptor();
			break;
		case BeanConstants.FM:
			descriptor = new FmDescriptor();
			break;
		case BeanConstants.SITE:
			descriptor = new SiteDescriptor();
			break;
		case BeanConstants.CARD_FORMAT:
			descriptor = new CardFormatDescriptor();
			break;
		case BeanConstants.STATION:
			descriptor = new StationDescriptor();
			break;
		case BeanConstants.CARD:
			descriptor = new CardDescriptor();
			break;
		case BeanConstants.IMAGE:
			descriptor = new ImageDescriptor();
			break;
		case BeanConstants.VISIT:
			descriptor = new VisitDescriptor();
			break;
		case BeanConstants.ITEM:
			descriptor = new ItemDescriptor();
			break;
		case BeanConstants.FIELD_PROFILE:
			descriptor = new FieldProfileDescriptor();
			break;
		case BeanConstants.REPORT_LAYOUT:
			descriptor = new LayoutDescriptor();
			break;
		case BeanConstants.STATION_DEVICE:
			descriptor = new StationDeviceDescriptor();
			break;
		case BeanConstants.CAMERA:
			descriptor = new CameraDescriptor();
			break;
		case BeanConstants.KEYWATCHER_KEY:
			descriptor = new KeywatcherKeyDescriptor();
			break;
		case BeanConstants.SUMMARY:
			descriptor = new SummaryDescriptor();
			break;
		case BeanConstants.PARTICIPANT:
			descriptor = new ParticipantDescriptor();
			break;
		case BeanConstants.SNMP_TRAP_VARIABLE:
			descriptor = new SnmpTrapVariableDescriptor();
			break;
		case BeanConstants.FILE_ARCHIVE:
			descriptor = new FileArchiveDescriptor();
			break;
		case BeanConstants.RESERVATION:
			descriptor = new ReservationDescriptor();
			break;
		case BeanConstants.CONFIGURATION:
			descriptor = new ConfigurationDescriptor();
			break;
		case 125:
			descriptor = new OperatorJournalDescriptor();
			break;
		case 129:
			descriptor = new GraphicConfigurationDescriptor();
			break;
		case BeanConstants.INTERNAL_USER:
		case BeanConstants.EXTERNAL_USER:
		case BeanConstants.VISITOR:
			descriptor = new SystemUserDescriptor();
			break;
		case BeanConstants.VEHICLE:
			descriptor = new VehicleDescriptor();
			break;
		case BeanConstants.XIO:
			descriptor = new XioDescriptor();
			break;
		case BeanConstants.TRANSACTION_TYPE:
			descriptor = new TransactionTypeDescriptor();
			break;
		default:
			if (BeanUtils.isAccessControlTerminal(type)) {
				descriptor = new TerminalDescriptor();
			} else {
				descriptor = BeanUtils.isControllable(type) || BeanUtils.isReader(type) ? new ControllableDescriptor() : new BaseDescriptor();
			}
			break;
		}
		descriptor.setType(type);
		return descriptor;
	}

	public static Descriptor createEmptyDescriptor() {
		return new Descriptor();
	}
}
