/*
 * Sets up the ObjectBox store for ten entity types. getModel() describes each entity's name,
 * numeric ids and properties and turns that description into a byte array. builder() passes those
 * bytes to a new BoxStoreBuilder and then registers the generated info object of each entity. The
 * ids written here match the generated info classes: for Province, entity id 15, id property 4 and
 * name property 3 appear both here and in Province_.
 */
package com.solbedor.shenluntiku.mvp.model.bean;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * A {@link BoxStoreBuilder} configured for the known entities (see {@link #builder()}).
 */
public class MyObjectBox {

	/** Creates a BoxStoreBuilder with all entities registered. */
public static BoxStoreBuilder builder() {
    // getModel() runs first because the BoxStoreBuilder constructor takes the finished model
    // bytes; each call rebuilds the model from scratch.
    BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
    // The ten entities registered here are the ten that getModel() declares, in the same order.
    // Each __INSTANCE supplies the entity's name, id, properties, id getter and cursor factory, as
    // Province_ shows for Province.
    builder.entity(Area_.__INSTANCE);
    builder.entity(BoxBaseData_.__INSTANCE);
    builder.entity(BoxCollectStatus_.__INSTANCE);
    builder.entity(BoxItemData_.__INSTANCE);
    builder.entity(BoxNetworkData_.__INSTANCE);
    builder.entity(BoxOnceStatus_.__INSTANCE);
    builder.entity(BoxPlayMedia_.__INSTANCE);
    builder.entity(BoxReadStatus_.__INSTANCE);
    builder.entity(City_.__INSTANCE);
    builder.entity(Province_.__INSTANCE);
    // The builder comes back unbuilt, so a caller can add further settings before creating the
    // store.
    return builder;
}

    private static byte[] getModel() {
        // One ModelBuilder collects every entity. Each block below opens with modelBuilder.entity,
        // sets the entity id and last property id, declares properties each with its own id pair,
        // and closes with entityDone before the next entity starts.
        ModelBuilder modelBuilder = new ModelBuilder();
        
        
        
        
        
		// ENTITIES
        
        
        
        
        
		// --- Area ---
        ModelBuilder.EntityBuilder entityAreaBuilder = modelBuilder.entity("Area");
        // Area is entity 13. Its properties use ids 7, 3 and 4, and lastPropertyId repeats the id
        // property's exact pair because 7 is the highest.
        entityAreaBuilder.id(13, 5963370871590212638L).lastPropertyId(7, 8753293862294535122L);
        // Entity-level flags(1) appear on Area, BoxBaseData, BoxItemData, City and Province; the
        // other five entities set no entity flags.
        entityAreaBuilder.flags(1);
        // id
        entityAreaBuilder.property("id", 6).id(7, 8753293862294535122L).flags(
                133);
        // parent
        entityAreaBuilder.property("parent", 6).id(3, 8474188871823807966L).flags(
                4);
        // name
        entityAreaBuilder.property("name", 9).id(4, 2667441636878247391L);
        // Ends the Area block; the next modelBuilder.entity call starts a new one.
        entityAreaBuilder.entityDone();
        
        // --- BoxBaseData ---
        ModelBuilder.EntityBuilder entityBoxBaseDataBuilder = modelBuilder.entity("BoxBaseData");
        // BoxBaseData is entity 12 with property ids 1 to 4 in order, so lastPropertyId copies the
        // pair of version, id 4.
        entityBoxBaseDataBuilder.id(12, 8832632752199091650L).lastPropertyId(4, 5203359370716099543L);
        entityBoxBaseDataBuilder.flags(1);
        // id
        entityBoxBaseDataBuilder.property("id", 6).id(1, 8424491898817306183L).flags(
                5);
        // type
        entityBoxBaseDataBuilder.property("type", 5).id(2, 3084322547858491943L).flags(
                4);
        // data
        entityBoxBaseDataBuilder.property("data", 9).id(3, 8016864902472388997L);
        // version
        entityBoxBaseDataBuilder.property("version", 5).id(4, 5203359370716099543L).flags(
                4);
        entityBoxBaseDataBuilder.entityDone();
        
        // --- BoxCollectStatus ---
        ModelBuilder.EntityBuilder entityBoxCollectStatusBuilder = modelBuilder.entity("BoxCollectStatus");
        // BoxCollectStatus is entity 3. Its ids run 1, 2, 5, 4 in declaration order, so
        // lastPropertyId matches resourceType (5), not status, which comes last in the list.
        entityBoxCollectStatusBuilder.id(3, 6862796183656402902L).lastPropertyId(5, 832096193977068678L);
        // id
        entityBoxCollectStatusBuilder.property("id", 6).id(1, 8936206899890154705L).flags(
                5);
        // resourceId
        entityBoxCollectStatusBuilder.property("resourceId", 5).id(2, 7756597491034328625L).flags(
                4);
        // resourceType
        entityBoxCollectStatusBuilder.property("resourceType", 9).id(5, 832096193977068678L);
        // status
        entityBoxCollectStatusBuilder.property("status", 1).id(4, 9161625313599055535L).flags(
                4);
        entityBoxCollectStatusBuilder.entityDone();
        
        // --- BoxItemData ---
        ModelBuilder.EntityBuilder entityBoxItemDataBuilder = modelBuilder.entity("BoxItemData");
        // BoxItemData is entity 11, with properties numbered 1 to 7 in declaration order;
        // createTime, id 7, gives the last property id.
        entityBoxItemDataBuilder.id(11, 6590978733649234934L).lastPropertyId(7, 4515752975102856191L);
        entityBoxItemDataBuilder.flags(1);
        // id
        entityBoxItemDataBuilder.property("id", 6).id(1, 1728392164033735530L).flags(
                5);
        // type
        entityBoxItemDataBuilder.property("type", 5).id(2, 9221979894171417399L).flags(
                4);
        // typeId
        entityBoxItemDataBuilder.property("typeId", 5).id(3, 2535943644420701575L).flags(
                4);
        // json
        entityBoxItemDataBuilder.property("json", 9).id(4, 2491313100075992230L);
        // validTime
        entityBoxItemDataBuilder.property("validTime", 6).id(5, 3563976557569009802L).flags(
                4);
        // versionCode
        entityBoxItemDataBuilder.property("versionCode", 5).id(6, 3173021261884926682L).flags(
                4);
        // createTime
        entityBoxItemDataBuilder.property("createTime", 6).id(7, 4515752975102856191L).flags(
                4);
        entityBoxItemDataBuilder.entityDone();
        
        // --- BoxNetworkData ---
        ModelBuilder.EntityBuilder entityBoxNetworkDataBuilder = modelBuilder.entity("BoxNetworkData");
        // BoxNetworkData is entity 7. Its properties are declared with ids 1, 5, 2, 3, 4, 6, so
        // declaration order here need not follow id order.
        entityBoxNetworkDataBuilder.id(7, 5625168988600450902L).lastPropertyId(7, 645410408521882268L);
        // id
        entityBoxNetworkDataBuilder.property("id", 6).id(1, 8541229049753963118L).flags(
                5);
        // type
        entityBoxNetworkDataBuilder.property("type", 5).id(5, 4339178407668776570L).flags(
                4);
        // jsonData
        entityBoxNetworkDataBuilder.property("jsonData", 9).id(2, 2989062902413822305L);
        // validTime
        entityBoxNetworkDataBuilder.property("validTime", 6).id(3, 5986800227579553680L).flags(
                4);
        // versionCode
        entityBoxNetworkDataBuilder.property("versionCode", 5).id(4, 7677870889885135024L).flags(
                4);
        // createTime
        entityBoxNetworkDataBuilder.property("createTime", 6).id(6, 2861063291142384437L).flags(
                4);
        entityBoxNetworkDataBuilder.entityDone();
        
        // --- BoxOnceStatus ---
        ModelBuilder.EntityBuilder entityBoxOnceStatusBuilder = modelBuilder.entity("BoxOnceStatus");
        // BoxOnceStatus is entity 4 with property ids 1, 3 and 4; status, id 4, supplies the last
        // property id.
        entityBoxOnceStatusBuilder.id(4, 2781125288639854943L).lastPropertyId(4, 9011785411696016994L);
        // id
        entityBoxOnceStatusBuilder.property("id", 6).id(1, 5471311688815198758L).flags(
                5);
        // type
        entityBoxOnceStatusBuilder.property("type", 9).id(3, 2916900651622037998L);
        // status
        entityBoxOnceStatusBuilder.property("status", 1).id(4, 9011785411696016994L).flags(
                4);
        entityBoxOnceStatusBuilder.entityDone();
        
        // --- BoxPlayMedia ---
        ModelBuilder.EntityBuilder entityBoxPlayMediaBuilder = modelBuilder.entity("BoxPlayMedia");
        // BoxPlayMedia is entity 9. Its id property passes flags 133, like those of Area, City and
        // Province, while the id properties of the other entities pass 5.
        entityBoxPlayMediaBuilder.id(9, 8282902064680487179L).lastPropertyId(4, 3642489731172177681L);
        // id
        entityBoxPlayMediaBuilder.property("id", 6).id(1, 2167179145494844066L).flags(
                133);
        // playList
        entityBoxPlayMediaBuilder.property("playList", 9).id(2, 4278650113252985700L);
        // currentPlayPosition
        entityBoxPlayMediaBuilder.property("currentPlayPosition", 5).id(4, 3642489731172177681L).flags(
                4);
        entityBoxPlayMediaBuilder.entityDone();
        
        // --- BoxReadStatus ---
        ModelBuilder.EntityBuilder entityBoxReadStatusBuilder = modelBuilder.entity("BoxReadStatus");
        // BoxReadStatus is entity 8 with property ids 1, 2 and 5; resourceType, id 5, gives the
        // last property id.
        entityBoxReadStatusBuilder.id(8, 517759557231112870L).lastPropertyId(5, 6548959351917016042L);
        // id
        entityBoxReadStatusBuilder.property("id", 6).id(1, 4926713575226243292L).flags(
                5);
        // resourceId
        entityBoxReadStatusBuilder.property("resourceId", 5).id(2, 3955216692227950588L).flags(
                4);
        // resourceType
        entityBoxReadStatusBuilder.property("resourceType", 9).id(5, 6548959351917016042L);
        entityBoxReadStatusBuilder.entityDone();
        
        // --- City ---
        ModelBuilder.EntityBuilder entityCityBuilder = modelBuilder.entity("City");
        // City, entity 14, has the same shape as Area: id at 7, parent at 3 and name at 4, with
        // lastPropertyId equal to the id property's pair.
        entityCityBuilder.id(14, 4360420913616290123L).lastPropertyId(7, 4221121424939265587L);
        entityCityBuilder.flags(1);
        // id
        entityCityBuilder.property("id", 6).id(7, 4221121424939265587L).flags(
                133);
        // parent
        entityCityBuilder.property("parent", 6).id(3, 172850329691915375L).flags(
                4);
        // name
        entityCityBuilder.property("name", 9).id(4, 744330627818494003L);
        entityCityBuilder.entityDone();
        
        // --- Province ---
        ModelBuilder.EntityBuilder entityProvinceBuilder = modelBuilder.entity("Province");
        // Province is entity 15, the highest entity id here, so the lastEntityId call below
        // repeats this exact pair.
        entityProvinceBuilder.id(15, 8960168904247247900L).lastPropertyId(4, 6848295311055730911L);
        entityProvinceBuilder.flags(1);
        // id
        entityProvinceBuilder.property("id", 6).id(4, 6848295311055730911L).flags(
                133);
        // name
        entityProvinceBuilder.property("name", 9).id(3, 3439749788861818209L);
        // Once every entity is closed, the model-wide last entity, index and relation ids are
        // recorded before the model is built.
        entityProvinceBuilder.entityDone();
        
        
        
        
		// LAST ENTITY ID
        modelBuilder.lastEntityId(15, 8960168904247247900L);
        
        // LAST INDEX ID
        modelBuilder.lastIndexId(8, 2591608396965436425L);
        
        // LAST RELATION ID
        modelBuilder.lastRelationId(0, 0L);
        
        
        
        

        // The returned bytes become the constructor argument of BoxStoreBuilder in builder().
        return modelBuilder.build();
    }
}
