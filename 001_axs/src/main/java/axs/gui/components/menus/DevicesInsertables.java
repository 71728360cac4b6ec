package axs.gui.components.menus;

/**
 * Groups of device types offered by the insert menus of the tree.
 */
public interface DevicesInsertables {

    /**
     * Each array holds the type codes of one submenu group. Interface fields are implicitly public
     * static final, but the array elements stay writable, so any change is seen by every user.
     */
    short[] subMenuInsertables = {5, 72, 76, 131, 160, 167, 195, 214, 246, 253, 254};

    short[] subMenuTerminals = {10, 32, 84, 137, 138, 153, 155, 226};

    short[] subMenuIO = {6, 7};

    short[] subMenuReader = {83, 86, 87, 89, 90, 91, 110, 182};

    short[] subMenuReaderWithDisplay = {36, 145, 190};

    short[] subMenuReaderControlGate = {164, 174, 175};

    short[] subMenuReaderInterface = {179, 191, 201, 203, 204};

    short[] subMenuReader3rdParty = {197, 198, 199, 202};

    short[] subMenuOsdpReadersInsertables = {205, 206, 208};

    short[] subMenuMonogateDevices = {152, 154, 187, 207, 247};

    short[] subMenuLegacyTerminalsInsertables = {82, 92, 93, 94, 98, 99, 111, 121, 122, 123, 142};

    short[] subMenu3rdPartyTerminalsInsertables = {58, 59, 67, 69, 70};

    short[] subMenu3rdPartyPanelsInsertables = {103, 165, 222};

    short[] subMenuVideoInsertables = {74, 186, 240, 252, 258};

    short[] subMenuPowerSuppliesInsertables = {172, 173, 184, 185};

    short[] subMenuPhysicalIoInterfacesInsertables = {162, 176, 177, 220};

    short[] subMenuSmartTurnstilesInsertables = {241, 242, 243, 244, 245, 248, 249, 250};
}
