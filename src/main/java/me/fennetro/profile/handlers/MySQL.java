package me.fennetro.profile.handlers;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * There is no pooling. Each update or query opens its own connection and closes it before
 * returning.
 */
public class MySQL {
    
    private String url;
    private String username;
    private String password;
    
    /**
     * Create a new MySQL instance
     * 
     * @param host The hostname of the database
     * @param port The database port
     * @param username The database username
     * @param password The database password
     * @param database The name of the database
     */
    public MySQL(String host, String port, String username, String password, String database) {
        this.url = String.format("jdbc:mysql://%s:%s/%s", host, port, database);
        this.username = username;
        this.password = password;
    }
    
    /**
     * Retrieve a new database connection
     * 
     * @return A new SQL connection
     * @throws SQLException If something goes wrong upon connecting
     */
    public Connection getConnection() throws SQLException {
        return DriverManager.getConnection(url, username, password);
    }
    
    /**
     * Creates a new prepared statement
     * 
     * @param connection The database connection
     * @param sql The SQL statement
     * @param objects The objects passed into the statement
     * @return A prepared statement
     * @throws SQLException If something goes wrong upon creating the statement
     */
    public PreparedStatement createStatement(Connection connection, String sql, Object... objects) throws SQLException {
        PreparedStatement stmt = connection.prepareStatement(sql);
        // JDBC parameters are 1-based, so objects[0] binds to the first '?'. The number of objects
        // must match the placeholders in sql.
        for (int i = 0; i < objects.length; i++)
            stmt.setObject(i + 1, objects[i]);
        return stmt;
    }
    
    /**
     * Executes an UPDATE statement
     * 
     * @param sql The SQL statement
     * @param objects The objects passed into the statement
     * @return An integer indicating the amount of affected rows, or 0 on error
     */
    public int update(String sql, Object... objects) {
        // Resources close in reverse order: the statement first, then the connection. A return of
        // 0 can mean an error or simply no matching rows.
        try (Connection connection = getConnection(); PreparedStatement stmt = createStatement(connection, sql, objects)) {
            return stmt.executeUpdate();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }
    
    /**
     * Executes an SELECT statement
     * 
     * @param sql The SQL statement
     * @param objects The objects passed into the statement
     * @return A list of results, mapped to their column names, or null on error
     */
    public List<HashMap<String, Object>> query(String sql, Object... objects) {
        try (Connection connection = getConnection(); PreparedStatement stmt = createStatement(connection, sql, objects)) {
            // Closing the statement also closes this ResultSet. Parsing must therefore happen
            // inside the try block, before the resources are released.
            ResultSet rs = stmt.executeQuery();
            return parseResultSet(rs);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // On error this returns null, not an empty list.
        return null;
    }
    
    /**
     * Parses an SQL result into a list of hashmaps
     * 
     * @param rs The ResultSet to parse
     * @return A list of result mapped by column names
     * @throws SQLException If something goes wrong during parsing
     */
    private List<HashMap<String, Object>> parseResultSet(ResultSet rs) throws SQLException {
        ResultSetMetaData md = rs.getMetaData();
        int columns = md.getColumnCount();
        List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
        while (rs.next()) {
            HashMap<String, Object> row = new HashMap<String, Object>(columns);
            // Columns are 1-based in JDBC. If two columns share a name, the later one overwrites
            // the earlier in the map.
            for (int i = 1; i <= columns; ++i)
                row.put(md.getColumnName(i), rs.getObject(i));
            list.add(row);
        }
        return list;
    }
}
