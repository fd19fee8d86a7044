/*
 * Builds the ObjectBox store setup for the app's thirteen local entity types. builder() creates a
 * BoxStoreBuilder from the binary model that getModel() returns. It then registers each entity's
 * EntityInfo singleton from the matching generated _ class, so the model bytes and the registered
 * entities must describe the same thirteen entities. getModel() declares each entity with a local
 * id and a long uid, lists its properties with type codes, ids and flags, records the last used
 * entity, index and relation ids, and serializes the whole model with ModelBuilder.build().
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {

    /**
     * Returns the builder without building it, so the caller can add further options before the
     * store is built. Each entity() call passes in the metadata and cursor factory held by that
     * entity's _ class.
     */
    public static BoxStoreBuilder builder() {
        // The model bytes are built fresh on every call to builder(), since getModel() keeps no
        // cached copy.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(Area_.__INSTANCE);
        builder.entity(BoxBaseData_.__INSTANCE);
        builder.entity(BoxCollectStatus_.__INSTANCE);
        builder.entity(BoxCorrectAnswer_.__INSTANCE);
        builder.entity(BoxItemData_.__INSTANCE);
        builder.entity(BoxNetworkData_.__INSTANCE);
        builder.entity(BoxOnceStatus_.__INSTANCE);
        builder.entity(BoxPlayMedia_.__INSTANCE);
        builder.entity(BoxReadStatus_.__INSTANCE);
        builder.entity(City_.__INSTANCE);
        builder.entity(ExamType_.__INSTANCE);
        builder.entity(PositionInfo_.__INSTANCE);
        builder.entity(Province_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // lastEntityId is 19, while the highest entity id declared below is 18 (PositionInfo).
        // lastIndexId is 8, and lastRelationId is 0 because no relations are declared. Every id
        // here pairs a small local id with a long uid, and the same local ids reappear in the
        // generated _ classes, so changing one side needs the matching change on the other.
        modelBuilder.lastEntityId(19, 7791569094340859818L);
        modelBuilder.lastIndexId(8, 2591608396965436425L);
        modelBuilder.lastRelationId(0, 0L);

        // ModelBuilder entities
        ModelBuilder.EntityBuilder entityBuilder0 = modelBuilder.entity("Area");
        // Area's id property uses local id 7, which is also its lastPropertyId, and its other
        // properties use 3 and 4. Property ids therefore need not start at 1 or follow declaration
        // order.
        entityBuilder0.id(13, 5963370871590212638L).lastPropertyId(7, 8753293862294535122L);
        // flags(1) is set on every entity declared in this braced PropertyBuilder style (Area,
        // BoxBaseData, BoxItemData, City, ExamType, PositionInfo, Province). None of the six
        // entities declared in the chained style sets it.
        entityBuilder0.flags(1);{
            // Type code 6 goes with long fields and 9 with String fields: PositionInfo_ maps its
            // long id and examId and its String name the same way as the PositionInfo block below.
            ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder0.property("id", 6);
            // The id flag value 133 appears on Area, BoxPlayMedia, City, ExamType, PositionInfo
            // and Province. The id properties of the other seven entities use 5.
            propertyBuilder.id(7, 8753293862294535122L).flags(133);
        }{
            ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder0.property("parent", 6);
            propertyBuilder.id(3, 8474188871823807966L).flags(4);
        }{
            ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder0.property("name", 9);
            propertyBuilder.id(4, 2667441636878247391L);
        }
        // entityDone() closes Area before the next modelBuilder.entity(...) call opens
        // BoxBaseData. Every entity here follows the same order: open, declare properties, close.
        entityBuilder0.entityDone();
        ModelBuilder.EntityBuilder entityBuilder1 = modelBuilder.entity("BoxBaseData");
        // BoxBaseData numbers its properties 1 to 4 with no gaps, and its lastPropertyId of 4
        // matches the version property.
        entityBuilder1.id(12, 8832632752199091650L).lastPropertyId(4, 5203359370716099543L);
        entityBuilder1.flags(1);{
            ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder1.property("id", 6);
            propertyBuilder.id(1, 8424491898817306183L).flags(5);
        }{
            ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder1.property("type", 5);
            propertyBuilder.id(2, 3084322547858491943L).flags(4);
        }{
            ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder1.property("data", 9);
            propertyBuilder.id(3, 8016864902472388997L);
        }{
            ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder1.property("version", 5);
            propertyBuilder.id(4, 5203359370716099543L).flags(4);
        }
        entityBuilder1.entityDone();
        // The chained property(...).id(...).flags(...) calls do the same work as the braced
        // PropertyBuilder blocks, only without a local variable.
        ModelBuilder.EntityBuilder entityBuilder2 = modelBuilder.entity("BoxCollectStatus");
        entityBuilder2.id(3, 6862796183656402902L).lastPropertyId(5, 832096193977068678L);
        entityBuilder2.property("id", 6).id(1, 8936206899890154705L).flags(5);
        entityBuilder2.property("resourceId", 5).id(2, 7756597491034328625L).flags(4);
        // resourceType has property id 5 and is declared before status, which has id 4. No
        // property uses id 3, and lastPropertyId is 5.
        entityBuilder2.property("resourceType", 9).id(5, 832096193977068678L);
        entityBuilder2.property("status", 1).id(4, 9161625313599055535L).flags(4);
        entityBuilder2.entityDone();
        ModelBuilder.EntityBuilder entityBuilder3 = modelBuilder.entity("BoxCorrectAnswer");
        entityBuilder3.id(16, 6846584767284660886L).lastPropertyId(3, 3910545891664870177L);
        entityBuilder3.property("id", 6).id(1, 2325617052119054286L).flags(5);
        entityBuilder3.property("ssId", 5).id(2, 5294478966914475652L).flags(4);
        entityBuilder3.property("answerContent", 9).id(3, 3910545891664870177L);
        entityBuilder3.entityDone();
        ModelBuilder.EntityBuilder entityBuilder4 = modelBuilder.entity("BoxItemData");
        entityBuilder4.id(11, 6590978733649234934L).lastPropertyId(7, 4515752975102856191L);
        entityBuilder4.flags(1);{
            ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder4.property("id", 6);
            propertyBuilder.id(1, 1728392164033735530L).flags(5);
        }{
            ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder4.property("type", 5);
            propertyBuilder.id(2, 9221979894171417399L).flags(4);
        }{
            ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder4.property("typeId", 5);
            propertyBuilder.id(3, 2535943644420701575L).flags(4);
        }{
            ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder4.property("json", 9);
            propertyBuilder.id(4, 2491313100075992230L);
        }{
            ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder4.property("validTime", 6);
            propertyBuilder.id(5, 3563976557569009802L).flags(4);
        }{
            ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder4.property("versionCode", 5);
            propertyBuilder.id(6, 3173021261884926682L).flags(4);
        }{
            ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder4.property("createTime", 6);
            propertyBuilder.id(7, 4515752975102856191L).flags(4);
        }
        entityBuilder4.entityDone();
        ModelBuilder.EntityBuilder entityBuilder5 = modelBuilder.entity("BoxNetworkData");
        // BoxNetworkData's lastPropertyId is 7, while the highest property id listed for it is 6
        // (createTime).
        entityBuilder5.id(7, 5625168988600450902L).lastPropertyId(7, 645410408521882268L);
        entityBuilder5.property("id", 6).id(1, 8541229049753963118L).flags(5);
        entityBuilder5.property("type", 5).id(5, 4339178407668776570L).flags(4);
        entityBuilder5.property("jsonData", 9).id(2, 2989062902413822305L);
        entityBuilder5.property("validTime", 6).id(3, 5986800227579553680L).flags(4);
        entityBuilder5.property("versionCode", 5).id(4, 7677870889885135024L).flags(4);
        entityBuilder5.property("createTime", 6).id(6, 2861063291142384437L).flags(4);
        entityBuilder5.entityDone();
        ModelBuilder.EntityBuilder entityBuilder6 = modelBuilder.entity("BoxOnceStatus");
        // BoxOnceStatus uses property ids 1, 3 and 4, and its type property is a String (code 9),
        // unlike the int type in BoxBaseData and BoxItemData.
        entityBuilder6.id(4, 2781125288639854943L).lastPropertyId(4, 9011785411696016994L);
        entityBuilder6.property("id", 6).id(1, 5471311688815198758L).flags(5);
        entityBuilder6.property("type", 9).id(3, 2916900651622037998L);
        entityBuilder6.property("status", 1).id(4, 9011785411696016994L).flags(4);
        entityBuilder6.entityDone();
        ModelBuilder.EntityBuilder entityBuilder7 = modelBuilder.entity("BoxPlayMedia");
        entityBuilder7.id(9, 8282902064680487179L).lastPropertyId(4, 3642489731172177681L);
        // BoxPlayMedia is the only chained-style entity whose id property carries the flag value
        // 133.
        entityBuilder7.property("id", 6).id(1, 2167179145494844066L).flags(133);
        entityBuilder7.property("playList", 9).id(2, 4278650113252985700L);
        entityBuilder7.property("currentPlayPosition", 5).id(4, 3642489731172177681L).flags(4);
        entityBuilder7.entityDone();
        ModelBuilder.EntityBuilder entityBuilder8 = modelBuilder.entity("BoxReadStatus");
        // BoxReadStatus uses property ids 1, 2 and 5, with lastPropertyId 5.
        entityBuilder8.id(8, 517759557231112870L).lastPropertyId(5, 6548959351917016042L);
        entityBuilder8.property("id", 6).id(1, 4926713575226243292L).flags(5);
        entityBuilder8.property("resourceId", 5).id(2, 3955216692227950588L).flags(4);
        entityBuilder8.property("resourceType", 9).id(5, 6548959351917016042L);
        entityBuilder8.entityDone();
        ModelBuilder.EntityBuilder entityBuilder9 = modelBuilder.entity("City");
        // City repeats Area's property layout (id 7, parent 3, name 4) under its own uids, so two
        // entities can share local property ids.
        entityBuilder9.id(14, 4360420913616290123L).lastPropertyId(7, 4221121424939265587L);
        entityBuilder9.flags(1);{
            ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder9.property("id", 6);
            propertyBuilder.id(7, 4221121424939265587L).flags(133);
        }{
            ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder9.property("parent", 6);
            propertyBuilder.id(3, 172850329691915375L).flags(4);
        }{
            ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder9.property("name", 9);
            propertyBuilder.id(4, 744330627818494003L);
        }
        entityBuilder9.entityDone();
        ModelBuilder.EntityBuilder entityBuilder10 = modelBuilder.entity("ExamType");
        entityBuilder10.id(17, 2853444742293165149L).lastPropertyId(2, 8718896875539367526L);
        entityBuilder10.flags(1);{
            ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder10.property("id", 6);
            propertyBuilder.id(1, 4277542942475747128L).flags(133);
        }{
            ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder10.property("name", 9);
            propertyBuilder.id(2, 8718896875539367526L);
        }
        entityBuilder10.entityDone();
        ModelBuilder.EntityBuilder entityBuilder11 = modelBuilder.entity("PositionInfo");
        // Entity id 18 matches PositionInfo_.__ENTITY_ID. The property ids 1 (id), 2 (name) and 4
        // (examId) match the second argument of each Property in PositionInfo_.
        entityBuilder11.id(18, 1657828311657866839L).lastPropertyId(4, 4005650791021748936L);
        entityBuilder11.flags(1);{
            ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder11.property("id", 6);
            propertyBuilder.id(1, 5888965426881665382L).flags(133);
        }{
            ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder11.property("name", 9);
            propertyBuilder.id(2, 6257968847547247716L);
        }{
            ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder11.property("examId", 6);
            propertyBuilder.id(4, 4005650791021748936L).flags(4);
        }
        entityBuilder11.entityDone();
        ModelBuilder.EntityBuilder entityBuilder12 = modelBuilder.entity("Province");
        // Entity id 15 matches Province_.__ENTITY_ID. Its id property uses 4 and its name uses 3,
        // as in Province_'s Property fields.
        entityBuilder12.id(15, 8960168904247247900L).lastPropertyId(4, 6848295311055730911L);
        entityBuilder12.flags(1);{
            ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder12.property("id", 6);
            propertyBuilder.id(4, 6848295311055730911L).flags(133);
        }{
            ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder12.property("name", 9);
            propertyBuilder.id(3, 3439749788861818209L);
        }
        entityBuilder12.entityDone();

        // Every entity has been closed with entityDone() by this point. build() turns the whole
        // model into the byte array that the BoxStoreBuilder constructor receives.
        return modelBuilder.build();
    }
}
