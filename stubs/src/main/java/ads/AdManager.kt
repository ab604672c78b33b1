// Stand-in for the premium helper library's AdManager: the kinds of ad it places
package ads

class AdManager {

    enum class AdType {
        BANNER
    }
}
