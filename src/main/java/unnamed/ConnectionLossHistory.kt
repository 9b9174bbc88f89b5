// The loss history the stream conditioner keeps for one connection: as many check periods as fit in five seconds.
package unnamed

class ConnectionLossHistory(@JvmField val capacity: Int)
