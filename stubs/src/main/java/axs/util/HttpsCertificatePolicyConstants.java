// Stand-in for axs.util.HttpsCertificatePolicyConstants of the maker's library, outside this project.
package axs.util;

public interface HttpsCertificatePolicyConstants {
}
