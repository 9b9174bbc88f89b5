/*
 * CodecLookup subclass that declares no members, so all behaviour comes from its base class.
 */
package unnamed;

public final class EmptyCodecLookup extends CodecLookup {}
