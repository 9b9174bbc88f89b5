package unnamed;

import inet.ipaddr.format.validate.ParsedIPAddress;

/**
 * Base of the segment maskers: the served IPAddress masker, which keeps whether the masked
 * range stays sequential.
 */
public abstract class BaseMaskOps extends ParsedIPAddress.Masker {
    public BaseMaskOps(boolean isSequential) {
        super(isSequential);
    }
}
