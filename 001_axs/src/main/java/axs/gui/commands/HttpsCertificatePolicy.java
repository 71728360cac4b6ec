/*
 * Lists the three HTTPS certificate policies, each with a numeric id and a resource key for its
 * label. forValue maps a stored id back to a constant through an index built once by
 * XIdentifiables.enumIndex.
 */
package axs.gui.commands;

import axs.gui.managers.ResourceManager;
import axs.util.HttpsCertificatePolicyConstants;
import axs.xatlas.types.XIdentifiables;
import axs.xatlas.types.XTranslatable;

import java.util.Map;

public enum HttpsCertificatePolicy implements XTranslatable, HttpsCertificatePolicyConstants {
    STRICT(0, "Dialog.info.httpCertificatePolicy.strict"),
    ALLOW_SELF_SIGNED(1, "Dialog.info.httpCertificatePolicy.allowSelfSigned"),
    CUSTOM_AUTHORITY(2, "Dialog.info.httpCertificatePolicy.customAuthority");

    private static final Map<Integer, HttpsCertificatePolicy> POL_INDEX = XIdentifiables.enumIndex(HttpsCertificatePolicy.class);

    private final int id;
    private final String label;

    private HttpsCertificatePolicy(int id, String label) {
        this.id = id;
        this.label = label;
    }

    public int getId() {
        return id;
    }

    @Override
    public String getLabel() {
        return label;
    }

    public String getTooltip() {
        return null;
    }

    public String getLabelWithTranslation() {
        return ResourceManager.getString(this.label);
    }

    /**
     * Yields null for an id the index does not contain.
     */
    public static HttpsCertificatePolicy forValue(int policyId) {
        return POL_INDEX.get(policyId);
    }

}
