/*
 * Describes one data source and stores a supplier for it. The data source is named <default>, uses
 * the mssql kind and the SQL Server JDBC driver class, and is wrapped in a DataSourceSupport whose
 * supplier is stored under proxykey90.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class AgroalProcessor$generateDataSourceSupportBean1262883253 implements StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceSupportBean");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        io.quarkus.agroal.runtime.AgroalRecorder recorder = new io.quarkus.agroal.runtime.AgroalRecorder();
        // The map is keyed by data-source name; the key added below is the same name that the
        // entry carries.
        java.util.Map ds = new java.util.HashMap();
        java.util.Optional emptyOption = java.util.Optional.empty();
        // The entry's arguments are the name, the db-kind, an empty Optional, the driver class
        // name as a string, and a flag; the driver class is not loaded here.
        io.quarkus.agroal.runtime.DataSourceSupport.Entry entry = new io.quarkus.agroal.runtime.DataSourceSupport.Entry("<default>", "mssql", emptyOption, "com.microsoft.sqlserver.jdbc.SQLServerDriver", true);
        ds.put("<default>", entry);
        io.quarkus.agroal.runtime.DataSourceSupport support = new io.quarkus.agroal.runtime.DataSourceSupport(false, true, ds);
        // Only the supplier goes into the context; the support object and its map are reachable
        // only through it.
        Object supplier = recorder.dataSourceSupportSupplier(support);
        context.putValue("proxykey90", supplier);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
