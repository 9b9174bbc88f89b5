// ObjectBox query steps under the names the overlay code calls them by, each handing on to the served query API.
package unnamed

import io.objectbox.Property
import io.objectbox.query.PropertyQueryCondition
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder
import io.objectbox.query.QueryCondition

/** The rows whose boolean property is true. */
fun <T> Property<T>.isTrue(): PropertyQueryCondition<T> = equal(true)

/** Builds the query (QueryBuilder.build). */
fun <T> QueryBuilder<T>.a(): Query<T> = build()

/** All matching rows (Query.find). */
fun <T> Query<T>.e(): List<T> = find()

/** Orders by the property, [flags] as QueryBuilder.order takes them (0 ascending, QueryBuilder.DESCENDING). */
fun <T> QueryBuilder<T>.v(property: Property<T>, flags: Int): QueryBuilder<T> = order(property, flags)

/** Joins two conditions: kind 0 is AND, any other kind OR. */
fun <T> CombinedCondition(first: QueryCondition<T>, second: QueryCondition<T>, kind: Int): QueryCondition<T> =
    if (kind == 0) first.and(second) else first.or(second)

/** A query builder over the whole box (Box.query). */
fun <T> io.objectbox.Box<T>.queryBuilder(): QueryBuilder<T> = query()

/** Puts every entity of [entities] in one transaction (Box.put(Collection)). */
fun <T> io.objectbox.Box<T>.putAll(entities: Collection<T>) = put(entities)

/** The rows whose boolean property is true (the licence gate's name). */
fun <T> Property<T>.b(): PropertyQueryCondition<T> = equal(true)

/** The rows whose string property equals [value], case-sensitive. */
fun <T> Property<T>.f(value: String): PropertyQueryCondition<T> = equal(value, QueryBuilder.StringOrder.CASE_SENSITIVE)

/** The first matching row, or null (Query.findFirst). */
fun <T> Query<T>.f(): T? = findFirst()
