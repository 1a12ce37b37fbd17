/*
 * Builds SQL UPDATE statements for either `broker` rows or `MqMessageEntity` rows and binds one
 * entity's fields to their positional placeholders. b returns the statement text chosen by
 * variant, and d fills that statement's placeholders from the matching entity. Both must therefore
 * see the same variant. owner supplies the object each binding casts to for its converters: a
 * BrokerDao_Impl for variants 0 and 1, a V9.b_2 otherwise.
 */
package app.data.dao

import entity.BrokerEntity

/**
 * Update adapter shared by several tables; [variant] selects the statement and the binding:
 * 0 and 1 update `broker` rows, any other value updates `MqMessageEntity` rows.
 */
class EntityUpdateAdapter(
  @JvmField val owner: Any?,
  database: j2.w_2,
  @JvmField val variant: Int,
) : j2.k_2<Any>(database) {
  /**
   * Variants 0 and 1 differ only in conflict handling: 0 uses UPDATE OR ABORT and 1 a plain
   * UPDATE. Both take the same twelve placeholders, which d binds identically.
   */
  public override fun b(): String =
      when (variant) {
        0 -> "UPDATE OR ABORT `broker` SET `id` = ?,`client_id` = ?,`protocol` = ?,`self_signed_cert` = ?,`url` = ?,`auth` = ?,`port` = ?,`name` = ?,`login` = ?,`pass` = ?,`auto_connect` = ? WHERE `id` = ?"
        1 -> "UPDATE `broker` SET `id` = ?,`client_id` = ?,`protocol` = ?,`self_signed_cert` = ?,`url` = ?,`auth` = ?,`port` = ?,`name` = ?,`login` = ?,`pass` = ?,`auto_connect` = ? WHERE `id` = ?"
        else -> "UPDATE OR ABORT `MqMessageEntity` SET `messageId` = ?,`clientHandle` = ?,`topic` = ?,`mqttMessage` = ?,`qos` = ?,`retained` = ?,`duplicate` = ?,`timestamp` = ? WHERE `messageId` = ?"
      }

  /**
   * Placeholders are numbered from 1 in SET-list order, with the last one feeding the WHERE
   * clause. A column added to b must be bound here at the matching index. An entity of the wrong
   * type for the variant fails its cast.
   */
  public override fun d(statement: q2.i_2, entity: Any) {
    when (variant) {
      0 -> {
        val broker = entity as BrokerEntity
        statement.k(1, broker.id)
        statement.f(2, broker.clientId)
        // Protocol is stored as text through the owner's converter, so owner must be a
        // BrokerDao_Impl for this variant or the cast throws.
        statement.f(3, BrokerDao_Impl.protocolToString(owner as BrokerDao_Impl, broker.protocol))
        // Booleans are stored as integers, for example selfSignedCert true binds 1 at index 4 and
        // false binds 0.
        statement.k(4, if (broker.selfSignedCert) 1L else 0L)
        statement.f(5, broker.url)
        statement.k(6, if (broker.auth) 1L else 0L)
        statement.k(7, broker.port.toLong())
        statement.f(8, broker.name)
        statement.f(9, broker.login)
        statement.f(10, broker.pass)
        statement.k(11, if (broker.autoConnect) 1L else 0L)
        // The id is bound a second time for WHERE `id` = ?, so the row updated is the one whose
        // key equals broker.id.
        statement.k(12, broker.id)
      }
      1 -> {
        val broker = entity as BrokerEntity
        statement.k(1, broker.id)
        statement.f(2, broker.clientId)
        statement.f(3, BrokerDao_Impl.protocolToString(owner as BrokerDao_Impl, broker.protocol))
        statement.k(4, if (broker.selfSignedCert) 1L else 0L)
        statement.f(5, broker.url)
        statement.k(6, if (broker.auth) 1L else 0L)
        statement.k(7, broker.port.toLong())
        statement.f(8, broker.name)
        statement.f(9, broker.login)
        statement.f(10, broker.pass)
        statement.k(11, if (broker.autoConnect) 1L else 0L)
        statement.k(12, broker.id)
      }
      else -> {
        val message = entity as W9.a_2
        statement.f(1, message.a)
        statement.f(2, message.b)
        statement.f(3, message.c)
        val converters = (owner as V9.b_2).e
        val payload = message.d.b
        // The MQTT payload is stored as UTF-8 text
        statement.f(4, String(payload, Charsets.UTF_8))
        val qos = message.e
        // QoS is stored as the integer held in its b field.
        statement.k(5, qos.b.toLong())
        statement.k(6, if (message.f) 1L else 0L)
        statement.k(7, if (message.g) 1L else 0L)
        statement.k(8, message.h.toLong())
        // messageId is bound again for the WHERE clause, making nine placeholders in total.
        statement.f(9, message.a)
      }
    }
  }
}
