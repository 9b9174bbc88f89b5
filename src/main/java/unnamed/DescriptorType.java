package unnamed;

/**
 * The cursor factory that an entity descriptor hands to ObjectBox (EntityInfo.getCursorFactory).
 */
public interface DescriptorType extends EntityFactory {
}
