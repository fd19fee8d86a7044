package me.garrevex.man.mvp;

import me.garrevex.man.integration.IntegrationManager;

/**
 * Models reach the HTTP services through the shared IntegrationManager.
 */
public class BaseModel implements IModel {

    protected IntegrationManager integrationManager;

    public BaseModel(IntegrationManager integrationManager) {
        this.integrationManager = integrationManager;
    }
}
