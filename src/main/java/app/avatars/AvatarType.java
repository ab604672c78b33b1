/*
 * Defines a fixed catalogue of 66 avatar constants. Each constant bundles a three-digit id string,
 * two ints taken from R.drawable (one avatar_, one thumbnail_) and a separate hyphenated backend
 * id string. The values are set once through the constructor and read back through four getters.
 * No lookup by id or backend id exists in this type.
 */
package app.avatars;

public enum AvatarType {
    /**
     * Each constant's id is its ordinal zero-padded to three digits, from ZERO as "000" to
     * SIXTY_FIVE as "065", and its drawable and thumbnail names carry the same three digits; keep
     * that pattern when appending, since nothing in the code derives one from the other.
     */
    ZERO("000", R.drawable.avatar_000, R.drawable.thumbnail_000, "431ba69b-bd21-4d7c-bd9e-a45ad7be6522"),
    ONE("001", R.drawable.avatar_001, R.drawable.thumbnail_001, "b8d45e3e-71f5-4ffb-98f4-41887a28f5a1"),
    TWO("002", R.drawable.avatar_002, R.drawable.thumbnail_002, "3ce27a95-cbe4-498d-9365-a47fdee55260"),
    THREE("003", R.drawable.avatar_003, R.drawable.thumbnail_003, "7974d126-a71e-42d2-8fa4-e02eef5834a8"),
    FOUR("004", R.drawable.avatar_004, R.drawable.thumbnail_004, "3e698d49-af3b-4454-adf5-d5e953a049e0"),
    FIVE("005", R.drawable.avatar_005, R.drawable.thumbnail_005, "21f09d13-e976-407d-852e-d4ae22f05456"),
    SIX("006", R.drawable.avatar_006, R.drawable.thumbnail_006, "60cbe769-2000-4a3e-83a2-5c88b5af3952"),
    SEVEN("007", R.drawable.avatar_007, R.drawable.thumbnail_007, "e2717362-3423-4fa6-a7c9-1e6aca239cb4"),
    EIGHT("008", R.drawable.avatar_008, R.drawable.thumbnail_008, "d0f289a4-da5c-450f-9a27-c906b72e3d8a"),
    NINE("009", R.drawable.avatar_009, R.drawable.thumbnail_009, "5e76fe6a-0db9-448f-b33c-29c5cc5fae32"),
    TEN("010", R.drawable.avatar_010, R.drawable.thumbnail_010, "874a0030-0687-410a-93b0-40fb4aa69290"),
    ELEVEN("011", R.drawable.avatar_011, R.drawable.thumbnail_011, "cac00821-efe4-4d51-a59d-77da66ec643b"),
    TWELVE("012", R.drawable.avatar_012, R.drawable.thumbnail_012, "d71f41d4-02ae-4bb0-a54d-5d653c8fc736"),
    THIRTEEN("013", R.drawable.avatar_013, R.drawable.thumbnail_013, "d3883357-5e9f-448e-a60a-a761148dd859"),
    FOURTEEN("014", R.drawable.avatar_014, R.drawable.thumbnail_014, "cc2c63bd-df95-4cde-b5e1-ab6a30a9c2f4"),
    FIFTEEN("015", R.drawable.avatar_015, R.drawable.thumbnail_015, "95a06027-4b1f-4df8-9c67-5dabd4b7503e"),
    SIXTEEN("016", R.drawable.avatar_016, R.drawable.thumbnail_016, "401a87a0-358d-4d31-a288-50ddb018bd1f"),
    SEVENTEEN("017", R.drawable.avatar_017, R.drawable.thumbnail_017, "89df538d-080a-414c-b494-f04c5bb8cadc"),
    EIGHTEEN("018", R.drawable.avatar_018, R.drawable.thumbnail_018, "be5c47bc-8229-4650-928c-2dbeca3fcf05"),
    NINETEEN("019", R.drawable.avatar_019, R.drawable.thumbnail_019, "8256fd80-87ad-4248-a10c-c85e93c7dd8f"),
    TWENTY("020", R.drawable.avatar_020, R.drawable.thumbnail_020, "38ad79fe-a9df-415e-bafc-900736a297b4"),
    TWENTY_ONE("021", R.drawable.avatar_021, R.drawable.thumbnail_021, "7eb488b3-b7db-4f41-b410-1eb60afe3b92"),
    TWENTY_TWO("022", R.drawable.avatar_022, R.drawable.thumbnail_022, "53b68c4c-3653-4223-aa3e-04b7bb6d21c0"),
    TWENTY_THREE("023", R.drawable.avatar_023, R.drawable.thumbnail_023, "20728a0c-b314-48eb-8475-af88ffa50611"),
    TWENTY_FOUR("024", R.drawable.avatar_024, R.drawable.thumbnail_024, "63ab4a69-7674-4c4e-aa40-22f1f661aca2"),
    TWENTY_FIVE("025", R.drawable.avatar_025, R.drawable.thumbnail_025, "7acba3e5-2728-4161-854d-6635738d704f"),
    TWENTY_SIX("026", R.drawable.avatar_026, R.drawable.thumbnail_026, "fbbc3a14-56e5-41f1-a836-a3287c6ddab8"),
    TWENTY_SEVEN("027", R.drawable.avatar_027, R.drawable.thumbnail_027, "a79513ba-ea19-4131-8750-0104f55025ce"),
    TWENTY_EIGHT("028", R.drawable.avatar_028, R.drawable.thumbnail_028, "8595f3ff-2e62-4096-9502-6be1c9d2972c"),
    TWENTY_NINE("029", R.drawable.avatar_029, R.drawable.thumbnail_029, "5100c171-0234-4038-8b83-4463b7fca02a"),
    THIRTY("030", R.drawable.avatar_030, R.drawable.thumbnail_030, "ae29a9c3-8eef-4528-9af5-6bcad1457f76"),
    THIRTY_ONE("031", R.drawable.avatar_031, R.drawable.thumbnail_031, "66b40d37-315d-424e-af20-79e8e8859a5f"),
    THIRTY_TWO("032", R.drawable.avatar_032, R.drawable.thumbnail_032, "3f31119f-23f9-4859-8e62-b2d70d51cffc"),
    THIRTY_THREE("033", R.drawable.avatar_033, R.drawable.thumbnail_033, "571891d0-f9d8-4c61-90dc-dfc553164169"),
    THIRTY_FOUR("034", R.drawable.avatar_034, R.drawable.thumbnail_034, "5d4e1fc0-c582-4100-bcc5-95c16b6ec8ad"),
    THIRTY_FIVE("035", R.drawable.avatar_035, R.drawable.thumbnail_035, "82d72455-e279-4709-8dbf-5b2d4672433c"),
    THIRTY_SIX("036", R.drawable.avatar_036, R.drawable.thumbnail_036, "29c68b18-13d7-49b2-8912-2fdf87147e28"),
    THIRTY_SEVEN("037", R.drawable.avatar_037, R.drawable.thumbnail_037, "a91bc5a3-c47f-47a9-9113-f06fe33012cd"),
    THIRTY_EIGHT("038", R.drawable.avatar_038, R.drawable.thumbnail_038, "11d04834-d5b0-470f-835f-b64c2e7b69f6"),
    THIRTY_NINE("039", R.drawable.avatar_039, R.drawable.thumbnail_039, "79f991ba-ff64-4c40-b91e-0a9dfeefbd78"),
    FORTY("040", R.drawable.avatar_040, R.drawable.thumbnail_040, "c2572e77-4eb0-4baa-b54a-4000f3374782"),
    FORTY_ONE("041", R.drawable.avatar_041, R.drawable.thumbnail_041, "15bde135-bb71-4679-8956-89777bc4b6af"),
    FORTY_TWO("042", R.drawable.avatar_042, R.drawable.thumbnail_042, "6e842ba4-b5a8-4d08-a8a9-7202f6661d20"),
    FORTY_THREE("043", R.drawable.avatar_043, R.drawable.thumbnail_043, "e26d0feb-5556-416f-93e8-8db894359ca3"),
    FORTY_FOUR("044", R.drawable.avatar_044, R.drawable.thumbnail_044, "241f0d1e-6ad4-4a53-a33b-62823e10e1ac"),
    FORTY_FIVE("045", R.drawable.avatar_045, R.drawable.thumbnail_045, "d9bf1d91-e83e-4e01-81b3-a1c3d7fc26f3"),
    FORTY_SIX("046", R.drawable.avatar_046, R.drawable.thumbnail_046, "59c37b34-83e4-4fb8-a9a2-0bdcc4c2df9d"),
    FORTY_SEVEN("047", R.drawable.avatar_047, R.drawable.thumbnail_047, "7ff95d8c-2f9e-4a90-a275-9eaa69c84855"),
    FORTY_EIGHT("048", R.drawable.avatar_048, R.drawable.thumbnail_048, "d3e0729b-5d87-4d8d-b23f-07934504221b"),
    FORTY_NINE("049", R.drawable.avatar_049, R.drawable.thumbnail_049, "60f66f75-fb47-4f41-a09f-27364c695944"),
    FIFTY("050", R.drawable.avatar_050, R.drawable.thumbnail_050, "cb3ce7fe-ed9a-4ac5-ae5d-8a2cd4388722"),
    FIFTY_ONE("051", R.drawable.avatar_051, R.drawable.thumbnail_051, "26f660ad-db6f-4d26-800c-33f164a4ffa9"),
    FIFTY_TWO("052", R.drawable.avatar_052, R.drawable.thumbnail_052, "882db475-048c-471b-abf1-0c59291dd820"),
    FIFTY_THREE("053", R.drawable.avatar_053, R.drawable.thumbnail_053, "c02f42aa-6121-4462-9925-8e3412846c4b"),
    FIFTY_FOUR("054", R.drawable.avatar_054, R.drawable.thumbnail_054, "25482826-a38c-49d8-9f0c-0a8a4acd3344"),
    FIFTY_FIVE("055", R.drawable.avatar_055, R.drawable.thumbnail_055, "dc9eb04a-05b8-4622-99f9-c7f295776637"),
    FIFTY_SIX("056", R.drawable.avatar_056, R.drawable.thumbnail_056, "2b383197-8153-488b-81e9-c1ac7fad09df"),
    FIFTY_SEVEN("057", R.drawable.avatar_057, R.drawable.thumbnail_057, "6ace6405-a92f-41f8-9b4f-83e80dcc93a3"),
    FIFTY_EIGHT("058", R.drawable.avatar_058, R.drawable.thumbnail_058, "aab6794f-dbcf-461d-8987-0e5239e00c9e"),
    FIFTY_NINE("059", R.drawable.avatar_059, R.drawable.thumbnail_059, "979dd6f3-c22a-44f1-8227-df635677eed6"),
    SIXTY("060", R.drawable.avatar_060, R.drawable.thumbnail_060, "fc9a45c1-58fc-49b7-8ba3-e5483171fc68"),
    SIXTY_ONE("061", R.drawable.avatar_061, R.drawable.thumbnail_061, "ae4cfb9f-17ed-4aeb-b64c-13678a91635f"),
    SIXTY_TWO("062", R.drawable.avatar_062, R.drawable.thumbnail_062, "bef74bcf-7b75-4f77-8367-41236ed39d68"),
    SIXTY_THREE("063", R.drawable.avatar_063, R.drawable.thumbnail_063, "2a2da90d-8ad8-4162-bcca-c4347facf875"),
    SIXTY_FOUR("064", R.drawable.avatar_064, R.drawable.thumbnail_064, "0168b5ef-511d-498a-b92d-9d9401474bcc"),
    /**
     * The semicolon closes the constant list, so a new constant goes before it, with its arguments
     * in constructor order: id, drawable, thumbnail, backendId.
     */
    SIXTY_FIVE("065", R.drawable.avatar_065, R.drawable.thumbnail_065, "5164294b-bdce-4a6f-992d-06a18c3f0da2");

    /**
     * It is the last constructor argument even though it is declared first here; each constant
     * supplies a literal of the 8-4-4-4-12 hex form, and the enum never checks that format.
     */
    private final String backendId;
    /**
     * The avatar_ int from R.drawable, stored exactly as passed and returned unchanged by
     * getDrawable.
     */
    private final int drawable;

    /**
     * Zero-padded three-digit string, for example "007" for SEVEN; it is separate from ordinal(),
     * which is an int, and from name(), which is the spelled-out constant name.
     */
    private final String id;

    /**
     * The paired thumbnail_ int from R.drawable, carrying the same three digits as drawable.
     */
    private final int thumbnail;

    /**
     * Enum constructors are implicitly private, so only the constant list above creates instances;
     * argument order differs from field declaration order, and a swapped id and backendId would
     * still compile because both are String.
     */
    AvatarType(String id, int drawable, int thumbnail, String backendId) {
        // All four fields are final, so each constant's values are fixed once class initialisation
        // runs and are shared by every reader.
        this.id = id;
        this.drawable = drawable;
        this.thumbnail = thumbnail;
        this.backendId = backendId;
    }

    /**
     * Returns the hyphenated string given as the fourth constructor argument.
     */
    public final String getBackendId() {
        return this.backendId;
    }

    /**
     * Returns the avatar_ int; for TEN this is R.drawable.avatar_010.
     */
    public final int getDrawable() {
        return this.drawable;
    }

    /**
     * Returns the padded id string, for example "065" for SIXTY_FIVE; compare it with equals, not
     * ==, when matching input built elsewhere.
     */
    public final String getId() {
        return this.id;
    }

    /**
     * Returns the thumbnail_ int, for example R.drawable.thumbnail_000 for ZERO.
     */
    public final int getThumbnail() {
        return this.thumbnail;
    }
}
