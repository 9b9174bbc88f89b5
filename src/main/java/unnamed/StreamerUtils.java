/*
 * Builds the app's ObjectBox database model and store builder, maps entity names to their model
 * ids and id getters, and parses SRT options out of a URI query, alongside a few Compose and
 * Kotlin helpers. getModel serializes eight entities with fixed ids and uids into the byte array
 * that buildDatabaseModel hands to a StoreBuilder, which then gets one descriptor per entity
 * registered on it. entityId repeats the entity ids declared in getModel, so the two have to
 * change together. The only shared state is the static boxStore field, which reads as null until
 * something assigns it. parseSrtUri walks the raw query pair by pair and reports each recognized
 * option through its own callback, with putInt turning numeric values into ints or dropping them.
 */
package unnamed;

import io.objectbox.BoxStore;
import io.objectbox.ModelBuilder;
import io.objectbox.ModelBuilder.EntityBuilder;
import io.objectbox.internal.IdGetter;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

/**
 * Holder of shared helpers. The database members: the ObjectBox model of the app's entities
 * (buildDatabaseModel) and the store opened from it (boxStore).
 */
public final class StreamerUtils {
    /**
     * Private so the class is never instantiated; every member is static.
     */
    private StreamerUtils() {
    }

    /**
     * The app's store; App.onCreate sets it once StoreBuilder.build() succeeds.
     */
    public static BoxStore boxStore;

    /**
     * A store builder for the app's model with every entity registered; the caller sets the
     * context and builds it.
     */
    public static StoreBuilder buildDatabaseModel() {
        // getModel runs anew on every call, so each builder gets freshly built model bytes, and
        // the registrations that follow must cover the entities declared there.
        StoreBuilder builder = new StoreBuilder(getModel());
        // One descriptor per model entity, in the same order getModel declares them and entityId
        // numbers them (1 to 8). An entity added to getModel needs a line here, plus a case in
        // entityId and in idGetter.
        builder.entity(ConnectionDescriptor.INSTANCE);
        builder.entity(IncomingConnectionMeta.instance);
        builder.entity(ImageLayerConfigMeta.instance);
        builder.entity(WebLayerConfigDescriptor.instance);
        builder.entity(VideoFilterConfigMeta.INSTANCE);
        builder.entity(LarixTunerSchema.INSTANCE);
        builder.entity(TunerEventSchema.INSTANCE);
        builder.entity(SubscriptionSchema.INSTANCE);
        return builder;
    }

    /**
     * The model id of the named entity, as getModel gives it.
     */
    public static int entityId(String entityName) {
        // Each id here must equal the first argument of that entity's entityBuilder.id call in
        // getModel; for example "TunerEvent" gives 7, just as getModel declares TunerEvent with id
        // 7. Matching is exact and case-sensitive, so "connection" falls to the exception. A null
        // name throws NullPointerException, because a Java switch on a String rejects null.
        switch (entityName) {
            case "Connection":
                return 1;
            case "IncomingConnection":
                return 2;
            case "ImageLayerConfig":
                return 3;
            case "WebLayerConfig":
                return 4;
            case "VideoFilterConfig":
                return 5;
            case "LarixTuner":
                return 6;
            case "TunerEvent":
                return 7;
            case "Subscription":
                return 8;
            default:
                // Any name outside the eight model entities ends here instead of getting a
                // fallback id.
                throw new IllegalArgumentException("Unknown entity " + entityName);
        }
    }

    /**
     * The id getter kept beside the named entity's descriptor.
     */
    public static IdGetter idGetter(String entityName) {
        // Uses the same eight names and the same unknown-name exception as entityId; each case
        // returns a static field of that entity's descriptor class, typed as IdGetter.
        switch (entityName) {
            case "Connection":
                return ConnectionDescriptor.optionsDescriptor;
            case "IncomingConnection":
                return IncomingConnectionMeta.valueCodec;
            case "ImageLayerConfig":
                return ImageLayerConfigMeta.valueCodec;
            case "WebLayerConfig":
                return WebLayerConfigDescriptor.defaultAdapter;
            case "VideoFilterConfig":
                return VideoFilterConfigMeta.ID_GETTER;
            case "LarixTuner":
                return LarixTunerSchema.DATE_CONVERTER;
            case "TunerEvent":
                return TunerEventSchema.CODEC;
            case "Subscription":
                return SubscriptionSchema.CODEC;
            default:
                throw new IllegalArgumentException("Unknown entity " + entityName);
        }
    }

    /**
     * The model as ObjectBox reads it: entity and property ids with their unique uids. The ids agree
     * with the entity descriptors and the cursors; a property keeps its id and uid for good, and the
     * gaps are properties that were removed.
     */
    private static byte[] getModel() {
        // The builder collects every entity and property, and build() at the end serializes them
        // into the byte array that StoreBuilder reads.
        ModelBuilder modelBuilder = new ModelBuilder();
        // Must name the highest entity id used below together with that entity's uid: here 8, the
        // same pair Subscription declares at the end of the method.
        modelBuilder.lastEntityId(8, 6331709647580576192L);
        // Zero ids and uids for the last index and relation, matching the blocks below: no
        // property carries an index flag and no relation is declared.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);

        // Reused for each entity in turn; each block opens with modelBuilder.entity(...) and
        // closes with entityDone() before the next one opens.
        EntityBuilder entityBuilder;

        entityBuilder = modelBuilder.entity("Connection");
        // lastPropertyId repeats the highest property id with its uid, here group's 23. The list
        // is not in id order (retransmitalgo 16 and listenerMaxConnections 21 come before
        // ristProfile 15), so the highest id has to be read off the ids, not taken from the last
        // line.
        entityBuilder.id(1, 3468371699463162855L).lastPropertyId(23, 7309989951099391620L);
        // USE_NO_ARG_CONSTRUCTOR is set on all eight entities, so ObjectBox creates each entity
        // object through its no-argument constructor.
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        // Property 1 of every entity is a Long named id with the ID flag, which marks the object's
        // key in the store.
        entityBuilder.property("id", PropertyType.Long).id(1, 4851863523699344040L).flags(PropertyFlags.ID);
        entityBuilder.property("name", PropertyType.String).id(2, 5080110751224153318L);
        entityBuilder.property("url", PropertyType.String).id(3, 971812904049263624L);
        // Throughout getModel, every Int, Bool and Float property carries NOT_NULL, while no
        // String or Date property has a flag, so those may hold null.
        entityBuilder.property("mode", PropertyType.Int).id(4, 8342685196793427884L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("active", PropertyType.Bool).id(5, 623707530201804498L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("username", PropertyType.String).id(6, 3295689570726146785L);
        entityBuilder.property("password", PropertyType.String).id(7, 8359865716133199705L);
        entityBuilder.property("auth", PropertyType.Int).id(8, 8598565888150617894L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("passphrase", PropertyType.String).id(9, 6735017907611485246L);
        entityBuilder.property("pbkeylen", PropertyType.Int).id(10, 1670484747645356851L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("latency", PropertyType.Int).id(11, 3751409942178812765L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("maxbw", PropertyType.Int).id(12, 9036585462411911367L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("streamid", PropertyType.String).id(13, 1584969013249850746L);
        entityBuilder.property("srtMode", PropertyType.Int).id(14, 1689866526683667523L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("retransmitalgo", PropertyType.Int).id(16, 6011621070271588427L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("listenerMaxConnections", PropertyType.Int).id(21, 3094916961006919214L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("ristProfile", PropertyType.Int).id(15, 2182328228747530519L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("discovery", PropertyType.String).id(17, 7620594524194700692L);
        entityBuilder.property("metadata", PropertyType.String).id(19, 4617122807174189599L);
        entityBuilder.property("preview", PropertyType.Bool).id(20, 1354857015275603629L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("machinename", PropertyType.String).id(22, 3314390252358298366L);
        entityBuilder.property("group", PropertyType.String).id(23, 7309989951099391620L);
        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("IncomingConnection");
        // IncomingConnection has all of Connection's fields plus buffering, but with its own ids
        // and uids. Here ristProfile is 15 and retransmitalgo 17, so the same name does not mean
        // the same id across entities. The mark is group's 24.
        entityBuilder.id(2, 5940774112076021528L).lastPropertyId(24, 4560467393903713925L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 3365509312216815731L).flags(PropertyFlags.ID);
        entityBuilder.property("name", PropertyType.String).id(2, 6977852037159118595L);
        entityBuilder.property("url", PropertyType.String).id(3, 2614384031261268510L);
        entityBuilder.property("mode", PropertyType.Int).id(4, 4509369830191331620L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("active", PropertyType.Bool).id(5, 8157578616319595987L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("username", PropertyType.String).id(6, 6823209242277328007L);
        entityBuilder.property("password", PropertyType.String).id(7, 4778003857572944108L);
        entityBuilder.property("auth", PropertyType.Int).id(8, 6355221224159668260L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("passphrase", PropertyType.String).id(9, 9084374979990346479L);
        entityBuilder.property("pbkeylen", PropertyType.Int).id(10, 920465788285312400L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("latency", PropertyType.Int).id(11, 784533632875124052L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("maxbw", PropertyType.Int).id(12, 4064818450046333731L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("streamid", PropertyType.String).id(13, 4043782574705517944L);
        entityBuilder.property("srtMode", PropertyType.Int).id(14, 4503247037865564103L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("ristProfile", PropertyType.Int).id(15, 7370355643722548079L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("buffering", PropertyType.Int).id(16, 5438284290226760537L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("retransmitalgo", PropertyType.Int).id(17, 4587367709152206137L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("discovery", PropertyType.String).id(18, 2235650228319467503L);
        entityBuilder.property("metadata", PropertyType.String).id(20, 2990093971659737223L);
        entityBuilder.property("preview", PropertyType.Bool).id(21, 705028405432064988L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("listenerMaxConnections", PropertyType.Int).id(22, 5384062217984451253L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("machinename", PropertyType.String).id(23, 7152650323749349999L);
        entityBuilder.property("group", PropertyType.String).id(24, 4560467393903713925L);
        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("ImageLayerConfig");
        // The mark 15 belongs to orientation, listed last. uuid (14) and type (13) sit near the
        // top of the list although their ids are among the highest.
        entityBuilder.id(3, 7327053620421594846L).lastPropertyId(15, 2524445905529123329L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 6908845670452397498L).flags(PropertyFlags.ID);
        entityBuilder.property("uuid", PropertyType.String).id(14, 9004184049642809688L);
        entityBuilder.property("name", PropertyType.String).id(2, 6586869078465944732L);
        entityBuilder.property("type", PropertyType.Int).id(13, 7056091181448642759L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("url", PropertyType.String).id(3, 8970320694768449045L);
        entityBuilder.property("cacheUrl", PropertyType.String).id(9, 3865131794479955446L);
        entityBuilder.property("active", PropertyType.Bool).id(4, 5223574749123292852L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("zIndex", PropertyType.Int).id(5, 419605372554889494L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("displaySize", PropertyType.Float).id(6, 5007727862856770338L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("displayPosX", PropertyType.Float).id(7, 8624105347370986502L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("displayPosY", PropertyType.Float).id(8, 3930733246749789976L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("httpEtag", PropertyType.String).id(10, 6637396584139139106L);
        entityBuilder.property("httpLastModified", PropertyType.String).id(11, 6265082366564350543L);
        entityBuilder.property("updateInterval", PropertyType.Int).id(12, 8606379967321558241L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("orientation", PropertyType.Int).id(15, 2524445905529123329L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("WebLayerConfig");
        // The mark is 26, orientation's id, not relativeSize's 24 on the block's last line. Ids
        // 17, 20, 21 and 22 appear nowhere in this block.
        entityBuilder.id(4, 1842984102372060233L).lastPropertyId(26, 4111771947879305907L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 6892205193686706195L).flags(PropertyFlags.ID);
        entityBuilder.property("uuid", PropertyType.String).id(25, 6904121316266109528L);
        entityBuilder.property("name", PropertyType.String).id(2, 718147454174668498L);
        entityBuilder.property("type", PropertyType.Int).id(15, 5387442334002019305L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("url", PropertyType.String).id(3, 4285325429483509468L);
        entityBuilder.property("cacheUrl", PropertyType.String).id(10, 256610325327940264L);
        entityBuilder.property("active", PropertyType.Bool).id(4, 9062799031155016592L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("zIndex", PropertyType.Int).id(11, 7191490673088965205L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("displaySize", PropertyType.Float).id(7, 4009864499246844247L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("displayPosX", PropertyType.Float).id(8, 969362543519268190L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("displayPosY", PropertyType.Float).id(9, 7107022648170828885L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("httpEtag", PropertyType.String).id(12, 3645382128764571219L);
        entityBuilder.property("httpLastModified", PropertyType.String).id(13, 5584383136998744978L);
        entityBuilder.property("updateInterval", PropertyType.Int).id(14, 9202066941524166578L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("orientation", PropertyType.Int).id(26, 4111771947879305907L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("width", PropertyType.Int).id(5, 1873351232636314583L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("height", PropertyType.Int).id(6, 2162861125987445953L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("customCss", PropertyType.String).id(16, 6130133715644969975L);
        entityBuilder.property("scaleInPercent", PropertyType.Int).id(18, 5232906880030118241L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("drawOn", PropertyType.Int).id(19, 6260796141461302049L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("playMedia", PropertyType.Bool).id(23, 605231002635879264L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("relativeSize", PropertyType.Bool).id(24, 3185829753970479412L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("VideoFilterConfig");
        // Here the ids run 1 to 18 in list order with no gaps, so the mark is simply bb's id and
        // uid.
        entityBuilder.id(5, 6015585446062154192L).lastPropertyId(18, 2192234095265565138L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 9093342987987426572L).flags(PropertyFlags.ID);
        entityBuilder.property("uuid", PropertyType.String).id(2, 5713954128698879111L);
        entityBuilder.property("name", PropertyType.String).id(3, 2523475000981485059L);
        entityBuilder.property("type", PropertyType.Int).id(4, 5055458882080201383L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("active", PropertyType.Bool).id(5, 5667988186094433547L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("drawOn", PropertyType.Int).id(6, 6510096130704136121L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("r", PropertyType.Float).id(7, 3953897952461042035L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("g", PropertyType.Float).id(8, 1215780497860929182L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("b", PropertyType.Float).id(9, 2494206385083685874L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("rr", PropertyType.Float).id(10, 6618814554117515576L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("rg", PropertyType.Float).id(11, 8804911972705038472L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("rb", PropertyType.Float).id(12, 5517325336367399304L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("gr", PropertyType.Float).id(13, 6980076113984931557L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("gg", PropertyType.Float).id(14, 31561965249616786L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("gb", PropertyType.Float).id(15, 5659489029207509542L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("br", PropertyType.Float).id(16, 4469675901736744135L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("bg", PropertyType.Float).id(17, 2338016260340695829L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("bb", PropertyType.Float).id(18, 2192234095265565138L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("LarixTuner");
        // The highest id, 27, belongs to stopPending, the last line, and id 4 appears nowhere in
        // the block. The Date properties (expireDate, lastCheck, lastSuccessCheck, lastBackup)
        // carry no flag, so they may be null.
        entityBuilder.id(6, 7276182585696851634L).lastPropertyId(27, 1472279877332116494L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 352586011801993823L).flags(PropertyFlags.ID);
        entityBuilder.property("licenseKey", PropertyType.String).id(2, 4063631043771492471L);
        entityBuilder.property("deviceId", PropertyType.String).id(3, 3569820758913326183L);
        entityBuilder.property("host", PropertyType.String).id(12, 2759604142426716062L);
        entityBuilder.property("hash", PropertyType.String).id(8, 6938041735733405280L);
        entityBuilder.property("syncHash", PropertyType.String).id(9, 6274620234949625805L);
        entityBuilder.property("expireDate", PropertyType.Date).id(5, 4096144332035010011L);
        entityBuilder.property("lastCheck", PropertyType.Date).id(6, 5548173689028606067L);
        entityBuilder.property("lastSuccessCheck", PropertyType.Date).id(7, 8062164716109258818L);
        entityBuilder.property("counter", PropertyType.Long).id(11, 6026530700716951596L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("lastBackup", PropertyType.Date).id(10, 5689817921633040044L);
        entityBuilder.property("deviceComment", PropertyType.String).id(13, 4051994104536170547L);
        entityBuilder.property("remoteControlled", PropertyType.Bool).id(14, 8388289138211013840L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("encHash", PropertyType.String).id(15, 1430404221834732982L);
        entityBuilder.property("displayHash", PropertyType.String).id(16, 5992876316978088558L);
        entityBuilder.property("connHash", PropertyType.String).id(17, 3425343561290126261L);
        entityBuilder.property("tbHash", PropertyType.String).id(18, 9009477737552611732L);
        entityBuilder.property("overlayHash", PropertyType.String).id(19, 6510962078426512938L);
        entityBuilder.property("widgetHash", PropertyType.String).id(20, 2916231710246083872L);
        entityBuilder.property("actionsHash", PropertyType.String).id(21, 5264922861543655911L);
        entityBuilder.property("stunHash", PropertyType.String).id(22, 5487880899017654287L);
        entityBuilder.property("statusHash", PropertyType.String).id(23, 7557433737126503945L);
        entityBuilder.property("ndi", PropertyType.Bool).id(24, 1261000344564089046L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("log", PropertyType.Bool).id(25, 9167990288673005698L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("appinfoHost", PropertyType.String).id(26, 5905457978079118375L);
        entityBuilder.property("stopPending", PropertyType.Bool).id(27, 1472279877332116494L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("TunerEvent");
        // Five properties with ids 1 to 5 in list order; message's pair is the mark.
        entityBuilder.id(7, 3671412953222957201L).lastPropertyId(5, 3532617205857465599L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 7839875337489939664L).flags(PropertyFlags.ID);
        entityBuilder.property("licenseKey", PropertyType.String).id(2, 22930801092178011L);
        entityBuilder.property("date", PropertyType.Date).id(3, 6998800211179473759L);
        entityBuilder.property("type", PropertyType.Int).id(4, 3255682797868965198L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("message", PropertyType.String).id(5, 3532617205857465599L);
        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("Subscription");
        // Ids 1 to 13 in list order, with autoRenewing's pair as the mark. purchaseTime is kept as
        // a NOT_NULL Long rather than a Date.
        entityBuilder.id(8, 6331709647580576192L).lastPropertyId(13, 1745526758602824643L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 7630778222274952341L).flags(PropertyFlags.ID);
        entityBuilder.property("purchaseState", PropertyType.Int).id(2, 5085085761723264628L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("quantity", PropertyType.Int).id(3, 7648075344371866837L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("purchaseTime", PropertyType.Long).id(4, 6727819564290911120L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("obfuscatedAccountId", PropertyType.String).id(5, 2962684952137587112L);
        entityBuilder.property("obfuscatedProfileId", PropertyType.String).id(6, 3471317587067832972L);
        entityBuilder.property("orderId", PropertyType.String).id(7, 3279134945870944197L);
        entityBuilder.property("packageName", PropertyType.String).id(8, 7043121962761890259L);
        entityBuilder.property("productId", PropertyType.String).id(9, 3568892741174951772L);
        entityBuilder.property("purchaseToken", PropertyType.String).id(10, 2172803065044758384L);
        entityBuilder.property("signature", PropertyType.String).id(11, 5482328799734170754L);
        entityBuilder.property("acknowledged", PropertyType.Bool).id(12, 4588882564294450435L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("autoRenewing", PropertyType.Bool).id(13, 1745526758602824643L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();

        // Every entity block must have been closed with entityDone() before this serializes the
        // model.
        return modelBuilder.build();
    }

    /**
     * Hands the SRT options found in the query of an srt:// URI to the callbacks, in this order:
     * latency, maxbw, pbkeylen, retransmitalgo (ints), passphrase, streamid (strings) and mode
     * (caller 0, listener 1, rendezvous 2). An option that is missing or doesn't parse is skipped;
     * a URI that doesn't parse gives no calls.
     */
    public static void parseSrtUri(String uri, ValueCallback latency, ValueCallback maxbw, ValueCallback pbkeylen,
            ValueCallback retransmitAlgo, ValueCallback passphrase, ValueCallback streamId, ValueCallback mode) {
        String query;
        try {
            query = new java.net.URI(uri).getRawQuery();
        } catch (java.net.URISyntaxException e) {
            // A malformed URI, such as one containing a space, produces no callbacks at all rather
            // than a partial set.
            return;
        }
        if (query == null) return;
        // Pairs are handled in query order, not in the order the callbacks are listed. A key given
        // twice invokes its callback twice, with the later value arriving last.
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            // eq <= 0 drops pairs without '=' ("latency") and pairs with an empty key ("=5"). An
            // empty value such as "latency=" still goes on.
            if (eq <= 0) continue;
            // The key is lowercased with Locale.ROOT, so locale-specific case rules can't alter it
            // and "LATENCY" still matches. The key is never percent-decoded, so a key written with
            // escapes matches no option.
            String key = pair.substring(0, eq).toLowerCase(java.util.Locale.ROOT);
            String value;
            try {
                // URLDecoder turns '+' into a space and each %XX into a byte read as UTF-8, so
                // streamid=a+b yields "a b". A broken escape like %zz throws
                // IllegalArgumentException and skips just this pair.
                value = java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            } catch (java.io.UnsupportedEncodingException | IllegalArgumentException e) {
                // UnsupportedEncodingException is a checked exception of this decode overload, so
                // it has to be caught. UTF-8 is a charset every Java platform supports.
                continue;
            }
            // Unrecognized keys reach default and are ignored. String options are passed on as
            // decoded, even when empty.
            switch (key) {
                // Numeric options go through putInt, so a bad number drops only that one option
                // and the loop carries on.
                case "latency": putInt(latency, value); break;
                case "maxbw": putInt(maxbw, value); break;
                case "pbkeylen": putInt(pbkeylen, value); break;
                case "retransmitalgo": putInt(retransmitAlgo, value); break;
                case "passphrase": passphrase.invoke(value); break;
                case "streamid": streamId.invoke(value); break;
                case "mode":
                    // The value is lowercased too, so "Listener" or "SERVER" maps to 1. An unknown
                    // mode word makes no call.
                    switch (value.toLowerCase(java.util.Locale.ROOT)) {
                        case "caller": case "client": mode.invoke(0); break;
                        case "listener": case "server": mode.invoke(1); break;
                        case "rendezvous": mode.invoke(2); break;
                        default: break;
                    }
                    break;
                default: break;
            }
        }
    }

    /**
     * Trims surrounding whitespace before parsing, so " 120 " gives 120, and a sign is accepted
     * ("-1" gives -1). An empty value, a decimal like "1.5", or a number past Integer.MAX_VALUE
     * such as "3000000000" throws NumberFormatException, and the callback is never invoked.
     */
    private static void putInt(ValueCallback callback, String value) {
        try {
            callback.invoke(Integer.parseInt(value.trim()));
        } catch (NumberFormatException e) {
            // not a number: the option is skipped
        }
    }

    /**
     * The text of a choice or error entry as the composition shows it: a ProfileName shows its own text.
     * (flag, changed and defaults are the composable call's parameters; the entry takes no state.)
     */
    public static String formatError(ProfileEntry entry, boolean flag, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        // Only ProfileName gets special handling. Any other entry falls to String.valueOf, which
        // uses its toString; a null entry becomes the text "null", since instanceof is false for
        // null.
        if (entry instanceof ProfileName) {
            return ((ProfileName) entry).text;
        }
        return String.valueOf(entry);
    }

    /** The settings switch rows' default style: material3's SwitchDefaults.colors(). */
    public static ComposableState defaultState(androidx.compose.runtime.Composer composer) {
        // Each call wraps the color set that SwitchDefaults.colors returns for this composer in a
        // new ComposableState.
        return new ComposableState(androidx.compose.material3.SwitchDefaults.INSTANCE.colors(composer, 6));
    }

    /** The forward arrow icon (Icons.AutoMirrored.Filled.KeyboardArrowRight), handing on to the served icon. */
    public static androidx.compose.ui.graphics.vector.ImageVector getKeyboardArrowRight() {
        // Reads the icon from the AutoMirrored Filled set, which Compose flips horizontally in
        // right-to-left layouts.
        return androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt.getKeyboardArrowRight(
                androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE);
    }

    /** The Java class behind a Kotlin class reference: Kotlin's JvmClassMappingKt.getJavaClass. */
    public static Class getJavaClass(kotlin.reflect.KClass kClass) {
        // A plain pass-through; because the return type is the raw Class, callers cast the result
        // themselves.
        return kotlin.jvm.JvmClassMappingKt.getJavaClass(kClass);
    }
}
