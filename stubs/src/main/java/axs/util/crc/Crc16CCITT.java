// Stand-in for axs.util.crc.Crc16CCITT of the maker's library, outside this project.
package axs.util.crc;

public class Crc16CCITT {
}
