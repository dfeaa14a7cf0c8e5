package identity;

import y5.j_2;

/**
 * Two id lookups returning j_2; getIdInfo takes a refresh flag from the caller.
 */
public interface AdIdProvider {
    j_2 getId();

    j_2 getIdInfo(boolean refresh);
}
