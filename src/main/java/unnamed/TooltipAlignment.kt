// Where a tooltip sits against its anchor: 0 centered, 1 start, 2 end (the tip text's gravity).
package unnamed

class TooltipAlignment(@JvmField val value: Int)
