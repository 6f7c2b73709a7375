package com.microsoft.sqlserver.jdbc;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * STAND-IN for Microsoft's SQL Server JDBC driver: Microsoft SQL Server cannot run here. It accepts the driver's
 * {@code jdbc:sqlserver://host[:port][;databaseName=name][;...]} URLs and hands each connection on to an H2 database
 * file in H2's MSSQLServer mode, one file per host and database name, in the folder named by the system property
 * {@code mssql.data.dir} (or the environment variable MSSQL_DATA_DIR; default {@code data} in the working folder).
 */
public class SQLServerDriver implements Driver {

    private static final String PREFIX = "jdbc:sqlserver://";

    static {
        try {
            DriverManager.registerDriver(new SQLServerDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @Override
    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        String[] parts = url.substring(PREFIX.length()).split(";");
        String host = parts[0].replaceAll("[:\\\\].*", "");
        String database = "master";
        for (String part : parts) {
            if (part.toLowerCase().startsWith("databasename=") || part.toLowerCase().startsWith("database=")) {
                database = part.substring(part.indexOf('=') + 1);
            }
        }
        String dir = System.getProperty("mssql.data.dir", System.getenv().getOrDefault("MSSQL_DATA_DIR", "data"));
        String file = Path.of(dir, (host.isEmpty() ? "localhost" : host) + "-" + database).toAbsolutePath().toString();
        return new org.h2.Driver().connect("jdbc:h2:file:" + file + ";MODE=MSSQLServer", info);
    }

    @Override
    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFIX);
    }

    @Override
    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        // Always empty here, unlike the Microsoft driver, which lists its connection properties.
        return new DriverPropertyInfo[0];
    }

    @Override
    public int getMajorVersion() {
        return 12;
    }

    @Override
    public int getMinorVersion() {
        return 2;
    }

    @Override
    public boolean jdbcCompliant() {
        return true;
    }

    @Override
    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        // The Microsoft driver returns its logger; this one throws.
        throw new SQLFeatureNotSupportedException();
    }
}
